// Part of the stand-in backend: slides, cities and districts, building search and detail, follows, reports and coupons.
package com.cydevia.agent.server;

import static com.cydevia.agent.server.AccountRoutes.copyOf;
import static com.cydevia.agent.server.AccountRoutes.info;
import static com.cydevia.agent.server.AccountRoutes.list;
import static com.cydevia.agent.server.AccountRoutes.now;
import static com.cydevia.agent.server.AccountRoutes.page;
import static com.cydevia.agent.server.AccountRoutes.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class HomeRoutes {

	/** The sort orders searchBuilding takes; anything else is refused. */
	private static final Map<String, Comparator<JsonObject>> ORDERS = new HashMap<String, Comparator<JsonObject>>();
	private static final String[] ROOMS = { "一室", "两室", "三室", "四室", "五室以上" };
	private static final int[] PRICE_BANDS = { 0, 10000, 20000, 30000, 50000, Integer.MAX_VALUE };
	/** The order of searchBuilding without orderBy, and of the flagged lists: by Sort, then BuildingID. */
	private static final Comparator<JsonObject> BY_SORT = Comparator.<JsonObject, String>comparing(b -> b.get("Sort").getAsString())
			.thenComparingInt(b -> Integer.parseInt(b.get("BuildingID").getAsString()));

	static {
		Comparator<JsonObject> price = Comparator.comparingInt(b -> price(b));
		Comparator<JsonObject> open = Comparator.comparing(b -> b.get("BuildingOpenTime").getAsString());
		ORDERS.put("Price asc", price);
		ORDERS.put("Price desc", price.reversed());
		ORDERS.put("OpenTime asc", open);
		ORDERS.put("OpenTime desc", open.reversed());
	}

	static void register(final StubServer s) {
		s.route("/app/home/getTopSlide.do", r -> list(s.table("topSlides").deepCopy()));
		s.route("/app/home/getOpenCity.do", r -> list(s.table("cities").deepCopy()));
		s.route("/app/home/getArea.do", r -> list(where(s.table("districts"), "CityID", r.str("cityID"))));
		s.route("/app/home/searchBuilding.do", r -> list(page(search(s, r), r)));
		s.route("/app/home/getNewBuildingList.do", r -> list(page(flagged(s, r, "IsNewBuilding"), r)));
		s.route("/app/home/getDiscountBuildingList.do", r -> list(page(flagged(s, r, "IsDiscountBuilding"), r)));
		s.route("/app/home/getBuildingDetail.do", r -> info(copyOf(building(s, r.str("buildingID")))));
		s.route("/app/home/getHouseTypeByBuildingID.do",
				r -> list(page(where(s.table("houseTypes"), "BuildingID", building(s, r.str("buildingID")).get("BuildingID").getAsString()), r)));
		s.route("/app/home/getBuildingListBySamePrice.do", r -> {
			JsonObject self = building(s, r.str("buildingID"));
			int band = band(r.str("price").isEmpty() ? price(self) : Integer.parseInt(r.str("price")));
			JsonArray rows = new JsonArray();
			for (JsonObject b : enabled(s)) {
				if (b != self && band(price(b)) == band) {
					rows.add(b.deepCopy());
				}
			}
			return list(page(rows, r));
		});
		s.route("/app/home/getBuildingListBySameArea.do", r -> {
			JsonObject self = building(s, r.str("buildingID"));
			String area = r.str("area").isEmpty() ? self.get("Area").getAsString() : r.str("area");
			JsonArray rows = new JsonArray();
			for (JsonObject b : enabled(s)) {
				if (b != self && b.get("Area").getAsString().equals(area)) {
					rows.add(b.deepCopy());
				}
			}
			return list(page(rows, r));
		});
		s.route("/app/user/followBuilding.do", r -> {
			user(s, r.str("userID"));
			building(s, r.str("buildingID"));
			JsonObject follow = null;
			for (JsonElement e : s.table("follows")) {
				JsonObject f = e.getAsJsonObject();
				if (f.get("UserID").getAsString().equals(r.str("userID")) && f.get("BuildingID").getAsString().equals(r.str("buildingID"))) {
					follow = f;
				}
			}
			if ("0".equals(r.str("like"))) {
				if (follow != null) {
					s.table("follows").remove(follow);
				}
			} else if (follow == null) {
				follow = new JsonObject();
				follow.addProperty("MyFollowBuildingID", s.nextId("follows", "MyFollowBuildingID"));
				follow.addProperty("UserID", r.str("userID"));
				follow.addProperty("BuildingID", r.str("buildingID"));
				follow.addProperty("CreateTime", now());
				s.table("follows").add(follow);
			}
			return new JsonObject();
		});
		s.route("/app/user/agentAddConsumer.do", r -> {
			JsonObject agent = user(s, r.str("userID"));
			if (r.str("realName").isEmpty() || !r.str("phone").matches("1\\d{10}")) {
				throw new StubServer.Refusal("请填写客户姓名和正确的手机号");
			}
			if (r.str("buildingID").isEmpty()) {
				throw new StubServer.Refusal("请选择报备楼盘");
			}
			JsonObject building = building(s, r.str("buildingID"));
			for (JsonElement e : s.table("consumers")) {
				JsonObject c = e.getAsJsonObject();
				if (c.get("Phone").getAsString().equals(r.str("phone")) && c.get("BuildingID").getAsString().equals(r.str("buildingID"))) {
					throw new StubServer.Refusal("该客户已报备过此楼盘");
				}
			}
			JsonObject consumer = new JsonObject();
			consumer.addProperty("ViewHouseID", s.nextId("consumers", "ViewHouseID"));
			consumer.addProperty("UserID", agent.get("UserID").getAsString());
			consumer.addProperty("RealName", r.str("realName"));
			consumer.addProperty("Phone", r.str("phone"));
			consumer.addProperty("BuildingID", building.get("BuildingID").getAsString());
			consumer.addProperty("Status", "0");
			consumer.addProperty("StatusDsc", s.data().getAsJsonObject("statusDsc").get("0").getAsString());
			consumer.addProperty("ViewHouseTime", r.str("viewHouseTime"));
			consumer.addProperty("CreateTime", now());
			consumer.addProperty("Comments", r.str("comments"));
			consumer.addProperty("Source", "1");
			s.table("consumers").add(consumer);
			JsonObject reply = new JsonObject();
			reply.addProperty("msg", "报备成功");
			return reply;
		});
		s.route("/app/home/getCouponList.do", r -> {
			JsonArray rows = new JsonArray();
			for (JsonElement e : s.table("coupons")) {
				rows.add(coupon(s, e.getAsJsonObject()));
			}
			return list(page(rows, r));
		});
		s.route("/app/home/takeCoupon.do", r -> {
			user(s, r.str("userID"));
			if (s.find("coupons", "CouponID", r.str("couponID")) == null) {
				throw new StubServer.Refusal("优惠券不存在");
			}
			for (JsonElement e : s.table("myCoupons")) {
				JsonObject m = e.getAsJsonObject();
				if (m.get("UserID").getAsString().equals(r.str("userID")) && m.get("CouponID").getAsString().equals(r.str("couponID"))) {
					throw new StubServer.Refusal("您已领取过该优惠券");
				}
			}
			JsonObject mine = new JsonObject();
			mine.addProperty("MyCouponID", s.nextId("myCoupons", "MyCouponID"));
			mine.addProperty("UserID", r.str("userID"));
			mine.addProperty("CouponID", r.str("couponID"));
			mine.addProperty("CouponNumber", String.format("%08d", new Random().nextInt(100000000)));
			mine.addProperty("IsUsed", "0");
			mine.addProperty("CreateTime", now());
			s.table("myCoupons").add(mine);
			JsonObject reply = new JsonObject();
			reply.addProperty("msg", "领取成功");
			return reply;
		});
	}

	/** A coupon with its building's name, place and the given fields. */
	static JsonObject coupon(StubServer s, JsonObject record) {
		JsonObject row = record.deepCopy();
		JsonObject building = s.find("buildings", "BuildingID", record.get("BuildingID").getAsString());
		for (String key : new String[] { "BuildingName", "Province", "City", "Area" }) {
			row.add(key, building.get(key));
		}
		return row;
	}

	static JsonObject building(StubServer s, String id) throws StubServer.Refusal {
		JsonObject b = s.find("buildings", "BuildingID", id);
		if (b == null || !"0".equals(b.get("IsDeleted").getAsString())) {
			throw new StubServer.Refusal("楼盘不存在");
		}
		return b;
	}

	static List<JsonObject> enabled(StubServer s) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : s.table("buildings")) {
			JsonObject b = e.getAsJsonObject();
			if ("0".equals(b.get("IsDeleted").getAsString()) && "1".equals(b.get("IsEnable").getAsString())) {
				rows.add(b);
			}
		}
		return rows;
	}

	private static JsonArray where(JsonArray table, String field, String value) {
		JsonArray rows = new JsonArray();
		for (JsonElement e : table) {
			if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
				rows.add(e.deepCopy());
			}
		}
		return rows;
	}

	private static JsonArray flagged(StubServer s, Request r, String flag) {
		JsonArray rows = new JsonArray();
		List<JsonObject> buildings = enabled(s);
		buildings.sort(BY_SORT);
		for (JsonObject b : buildings) {
			if ("1".equals(b.get(flag).getAsString()) && b.get("BuildingName").getAsString().contains(r.str("keyword"))) {
				rows.add(b.deepCopy());
			}
		}
		return rows;
	}

	private static JsonArray search(StubServer s, Request r) throws StubServer.Refusal {
		Comparator<JsonObject> order = BY_SORT;
		if (!r.str("orderBy").isEmpty()) {
			order = ORDERS.get(r.str("orderBy"));
			if (order == null) {
				throw new StubServer.Refusal("排序方式不正确");
			}
		}
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject b : enabled(s)) {
			if (b.get("BuildingName").getAsString().contains(r.str("keyword")) && matches(b, "Area", r.str("area"))
					&& matches(b, "City", r.str("city")) && matches(b, "BuildingType", r.str("buildingType"))
					&& matches(b, "DecorateType", r.str("decorateType")) && inBand(price(b), r.str("price"))
					&& hasRooms(b, r.str("houseType"))) {
				rows.add(b);
			}
		}
		rows.sort(order);
		JsonArray result = new JsonArray();
		for (JsonObject b : rows) {
			result.add(b.deepCopy());
		}
		return result;
	}

	private static boolean matches(JsonObject b, String field, String value) {
		return value.isEmpty() || b.get(field).getAsString().equals(value);
	}

	static int price(JsonObject b) {
		return Integer.parseInt(b.get("Price").getAsString());
	}

	private static int band(int price) {
		int band = 0;
		while (price >= PRICE_BANDS[band + 1]) {
			band++;
		}
		return band;
	}

	/** A price band as PriceView shows it, with or without 元/平米: "A-B", "X以下" or "X以上". */
	private static boolean inBand(int price, String band) throws StubServer.Refusal {
		String text = band.replace("元/平米", "");
		try {
			if (text.isEmpty()) {
				return true;
			}
			if (text.endsWith("以下")) {
				return price < Integer.parseInt(text.substring(0, text.length() - 2));
			}
			if (text.endsWith("以上")) {
				return price >= Integer.parseInt(text.substring(0, text.length() - 2));
			}
			String[] bounds = text.split("-");
			return price >= Integer.parseInt(bounds[0]) && price < Integer.parseInt(bounds[1]);
		} catch (RuntimeException e) {
			throw new StubServer.Refusal("价格区间不正确");
		}
	}

	/** houseType is "1".."5" or TypeView's label; 5 means five rooms or more. */
	private static boolean hasRooms(JsonObject b, String houseType) {
		if (houseType.isEmpty()) {
			return true;
		}
		int wanted = houseType.length() == 1 ? houseType.charAt(0) - '0' : java.util.Arrays.asList(ROOMS).indexOf(houseType) + 1;
		for (String rooms : b.get("HouseType").getAsString().split(",")) {
			int n = Integer.parseInt(rooms);
			if (n == wanted || (wanted == 5 && n >= 5)) {
				return true;
			}
		}
		return false;
	}
}
