// Part of the stand-in backend: finance slides, types and products, and the customers agents introduce to them.
package com.cydevia.agent.server;

import static com.cydevia.agent.server.AccountRoutes.info;
import static com.cydevia.agent.server.AccountRoutes.list;
import static com.cydevia.agent.server.AccountRoutes.listOrNone;
import static com.cydevia.agent.server.AccountRoutes.now;
import static com.cydevia.agent.server.AccountRoutes.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class FinanceRoutes {

	static void register(final StubServer s) {
		s.route("/app/finance/getFinanceTopSlide.do", r -> list(s.table("financeSlides").deepCopy()));
		s.route("/app/finance/getFinanceType.do", r -> {
			JsonArray rows = new JsonArray();
			for (JsonElement e : s.table("financeTypes")) {
				if (inCity(e.getAsJsonObject(), r.str("cityName"))) {
					rows.add(e.deepCopy());
				}
			}
			return list(rows);
		});
		s.route("/app/finance/getFinanceProductList.do", r -> {
			JsonArray rows = new JsonArray();
			for (JsonElement e : s.table("financeProducts")) {
				JsonObject p = e.getAsJsonObject();
				if (p.get("financeType").getAsString().equals(r.str("financeType")) && inCity(p, r.str("cityName"))) {
					rows.add(p.deepCopy());
				}
			}
			return listOrNone(rows, r);
		});
		s.route("/app/finance/getFinanceProductDetail.do", r -> info(product(s, r.str("financeProductID")).deepCopy()));
		s.route("/app/finance/addFinanceConsumer.do", r -> {
			JsonObject agent = AccountRoutes.user(s, r.str("userID"));
			if (r.str("consumerName").isEmpty() || !r.str("consumerPhone").matches("1\\d{10}")) {
				throw new StubServer.Refusal("请填写客户姓名和正确的手机号");
			}
			if (!r.str("consumerSource").matches("[12]")) {
				throw new StubServer.Refusal("请选择类别");
			}
			product(s, r.str("productID"));
			JsonObject consumer = new JsonObject();
			consumer.addProperty("financeConsumerID", s.nextId("financeConsumers", "financeConsumerID"));
			consumer.add("userID", agent.get("UserID"));
			for (String key : new String[] { "consumerName", "consumerPhone", "consumerSource", "productID", "remarks" }) {
				consumer.addProperty(key, r.str(key));
			}
			consumer.addProperty("financeConsumerStatus", "0");
			consumer.addProperty("createDate", now());
			s.table("financeConsumers").add(consumer);
			JsonArray rows = new JsonArray();
			rows.add(row(s, consumer));
			JsonObject reply = list(rows);
			reply.addProperty("msg", "提交成功");
			return reply;
		});
		s.route("/app/finance/getMyFinanceConsumerList.do", r -> {
			AccountRoutes.user(s, r.str("userID"));
			List<JsonObject> mine = new ArrayList<JsonObject>();
			for (JsonElement e : s.table("financeConsumers")) {
				JsonObject c = e.getAsJsonObject();
				if (c.get("userID").getAsString().equals(r.str("userID"))
						&& c.get("financeConsumerStatus").getAsString().equals(r.str("financeConsumerStatus"))) {
					mine.add(c);
				}
			}
			mine.sort(Comparator.comparing((JsonObject c) -> c.get("createDate").getAsString()).reversed());
			JsonArray rows = new JsonArray();
			for (JsonObject c : mine) {
				rows.add(row(s, c));
			}
			return listOrNone(rows, r);
		});
	}

	private static boolean inCity(JsonObject record, String city) {
		String own = record.get("City").getAsString();
		return city.isEmpty() || own.isEmpty() || own.equals(city);
	}

	private static JsonObject product(StubServer s, String id) throws StubServer.Refusal {
		JsonObject p = s.find("financeProducts", "id", id);
		if (p == null) {
			throw new StubServer.Refusal("产品不存在");
		}
		return p;
	}

	/** A finance consumer joined with its product and agent, as GetFinanceCustomEntity reads it. */
	private static JsonObject row(StubServer s, JsonObject consumer) {
		JsonObject row = consumer.deepCopy();
		row.add("productid", consumer.get("productID"));
		row.add("financeProductName", s.find("financeProducts", "id", consumer.get("productID").getAsString()).get("financeProductName"));
		JsonObject agent = s.find("users", "UserID", consumer.get("userID").getAsString());
		row.add("userRealName", agent.get("RealName"));
		row.add("userPhone", agent.get("Phone"));
		row.addProperty("userType", "1");
		return row;
	}
}
