// Part of the stand-in backend: the agent's reported customers and their viewings.
package com.cydevia.agent.server;

import static com.cydevia.agent.server.AccountRoutes.list;
import static com.cydevia.agent.server.AccountRoutes.listOrNone;
import static com.cydevia.agent.server.AccountRoutes.page;
import static com.cydevia.agent.server.AccountRoutes.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class CustomerRoutes {

	private static final String[] BUILDING_FIELDS = { "BuildingName", "BuildingImg", "lng", "lat", "BuildingIntroduction", "IsDeleted",
			"IsEnable", "Province", "City", "Area", "Price", "PriceUnit", "headPortrait", "Sort", "IsDiscountBuilding", "IsNewBuilding" };

	static void register(final StubServer s) {
		s.route("/app/user/getMyConsumerList.do", r -> {
			JsonArray rows = new JsonArray();
			for (JsonObject c : reports(s, r)) {
				String keyword = r.str("keyword");
				if ((r.str("phone").isEmpty() || c.get("Phone").getAsString().equals(r.str("phone")))
						&& (c.get("RealName").getAsString().contains(keyword) || c.get("Phone").getAsString().contains(keyword))) {
					rows.add(row(s, c));
				}
			}
			return listOrNone(rows, r);
		});
		s.route("/app/user/getViewHouseList.do", r -> {
			JsonArray rows = new JsonArray();
			for (JsonObject c : reports(s, r)) {
				JsonObject row = row(s, c);
				row.add("phone", row.remove("Phone"));
				rows.add(row);
			}
			return list(page(rows, r));
		});
	}

	/** The agent's reports, of the asked status when one is given, newest first. */
	private static List<JsonObject> reports(StubServer s, Request r) throws StubServer.Refusal {
		user(s, r.str("userID"));
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : s.table("consumers")) {
			JsonObject c = e.getAsJsonObject();
			if (c.get("UserID").getAsString().equals(r.str("userID"))
					&& (r.str("status").isEmpty() || c.get("Status").getAsString().equals(r.str("status")))) {
				rows.add(c);
			}
		}
		rows.sort(Comparator.comparing((JsonObject c) -> c.get("CreateTime").getAsString())
				.thenComparingInt(c -> Integer.parseInt(c.get("ViewHouseID").getAsString())).reversed());
		return rows;
	}

	/** A report joined with its building and agent, as GetAgentEntity reads it. */
	private static JsonObject row(StubServer s, JsonObject report) {
		JsonObject row = report.deepCopy();
		JsonObject building = s.find("buildings", "BuildingID", report.get("BuildingID").getAsString());
		for (String key : BUILDING_FIELDS) {
			row.add(key, building.get(key));
		}
		StringBuilder tags = new StringBuilder();
		for (JsonElement tag : building.getAsJsonArray("BuidingTags")) {
			tags.append(tags.length() > 0 ? "," : "").append(tag.getAsJsonObject().get("BuildingTagName").getAsString());
		}
		row.addProperty("BuidingTags", tags.toString());
		JsonObject agent = s.find("users", "UserID", report.get("UserID").getAsString());
		row.add("AgentName", agent.get("RealName"));
		row.add("AgentPhone", agent.get("Phone"));
		return row;
	}
}
