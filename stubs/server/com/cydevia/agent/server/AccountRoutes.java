// Part of the stand-in backend: sign-in, registration, SMS codes, password reset, update check and the agent's own data.
package com.cydevia.agent.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

class AccountRoutes {

	static void register(final StubServer s) {
		s.route("/app/user/userLogin.do", r -> {
			JsonObject user = s.find("users", "Phone", r.str("phone"));
			if (user == null) {
				throw new StubServer.Refusal("该手机号未注册");
			}
			if (!user.get("PassWord").getAsString().equalsIgnoreCase(r.str("passWord"))) {
				throw new StubServer.Refusal("密码错误");
			}
			return info(user.deepCopy());
		});
		s.route("/app/user/fastUserLogin.do", r -> {
			s.sms().check(r.str("phone"), r.str("vCode"));
			JsonObject user = s.find("users", "Phone", r.str("phone"));
			if (user == null) {
				throw new StubServer.Refusal("该手机号未注册");
			}
			return info(user.deepCopy());
		});
		s.route("/app/user/getSMS.do", r -> {
			if (!r.str("phone").matches("1\\d{10}")) {
				throw new StubServer.Refusal("请正确填写手机号");
			}
			s.sms().send(r.str("phone"));
			return new JsonObject();
		});
		s.route("/app/user/registNewUser.do", r -> {
			String phone = r.str("phone");
			s.sms().check(phone, r.str("vCode"));
			if (s.find("users", "Phone", phone) != null) {
				throw new StubServer.Refusal("该手机号已注册");
			}
			if (r.str("realName").isEmpty() || r.str("carNumber").length() != 18 || r.str("passWord").isEmpty()) {
				throw new StubServer.Refusal("注册信息不完整");
			}
			JsonObject user = new JsonObject();
			user.addProperty("UserID", s.nextId("users", "UserID"));
			user.addProperty("Phone", phone);
			user.addProperty("PassWord", r.str("passWord"));
			user.addProperty("RealName", r.str("realName"));
			user.addProperty("CarNumber", r.str("carNumber"));
			user.addProperty("Reference", r.str("reference"));
			user.addProperty("CompanyName", "");
			user.addProperty("HeadPortrait", "");
			user.addProperty("AuditStatus", "0");
			user.addProperty("PendingCommision", "0");
			user.addProperty("CommisionSettled", "0");
			s.table("users").add(user);
			return info(user.deepCopy());
		});
		s.route("/app/user/resetPassword.do", r -> {
			s.sms().check(r.str("phone"), r.str("vCode"));
			JsonObject user = s.find("users", "Phone", r.str("phone"));
			if (user == null) {
				throw new StubServer.Refusal("该手机号未注册");
			}
			if (r.str("passWord").isEmpty()) {
				throw new StubServer.Refusal("密码为空");
			}
			user.addProperty("PassWord", r.str("passWord"));
			return new JsonObject();
		});
		s.route("/app/home/checkVersion.do", r -> info(s.data().getAsJsonObject("version").deepCopy()));
		s.route("/app/user/getUserInfo.do", r -> {
			JsonObject user = user(s, r.str("userID"));
			JsonObject info = new JsonObject();
			info.add("PendingCommision", user.get("PendingCommision"));
			info.add("CommisionSettled", user.get("CommisionSettled"));
			return info(info);
		});
		s.route("/app/user/updateUserInfo.do", r -> {
			JsonObject user = user(s, r.str("userID"));
			if (r.str("carNumber").length() != 18) {
				throw new StubServer.Refusal("请正确填写身份证");
			}
			if (!r.str("realName").isEmpty()) {
				user.addProperty("RealName", r.str("realName"));
			}
			user.addProperty("CarNumber", r.str("carNumber"));
			JsonObject info = new JsonObject();
			info.add("RealName", user.get("RealName"));
			info.add("CarNumber", user.get("CarNumber"));
			return info(info);
		});
	}

	static void registerMine(final StubServer s) {
		s.route("/app/user/updateUserHeadPortrait.do", r -> {
			JsonObject user = user(s, r.str("userID"));
			byte[] picture = r.files.get("headPortrait");
			if (picture == null || picture.length == 0) {
				throw new StubServer.Refusal("请选择头像");
			}
			String url = s.storeUpload("avatar_" + r.str("userID") + "_" + System.nanoTime() + ".jpg", picture);
			user.addProperty("HeadPortrait", url);
			JsonObject info = new JsonObject();
			info.addProperty("headPortrait", url);
			info.addProperty("smallHeadPortrait", url);
			return info(info);
		});
		s.route("/app/user/getAboutMe.do", r -> {
			JsonObject info = new JsonObject();
			info.addProperty("AboutMe", "http://android.agent.example/files/about.html");
			return info(info);
		});
		s.route("/app/user/addFeedBack.do", r -> {
			String content = r.str("content");
			if (content.isEmpty() || content.length() > 240) {
				throw new StubServer.Refusal("请输入240字以内的建议");
			}
			JsonObject feedback = new JsonObject();
			feedback.addProperty("UserID", r.authUserId());
			feedback.addProperty("phone", r.str("phone"));
			feedback.addProperty("content", content);
			feedback.addProperty("CreateTime", now());
			s.table("feedbacks").add(feedback);
			return new JsonObject();
		});
		s.route("/app/user/getMyFollowBuildingList.do", r -> {
			user(s, r.str("userID"));
			JsonArray rows = new JsonArray();
			for (JsonElement e : mineNewestFirst(s.table("follows"), r.str("userID"))) {
				JsonObject building = s.find("buildings", "BuildingID", e.getAsJsonObject().get("BuildingID").getAsString());
				if ("0".equals(building.get("IsDeleted").getAsString())) {
					JsonObject row = building.deepCopy();
					row.remove("BuidingTags");
					for (String key : new String[] { "MyFollowBuildingID", "UserID", "CreateTime" }) {
						row.add(key, e.getAsJsonObject().get(key));
					}
					rows.add(row);
				}
			}
			return list(page(rows, r));
		});
		s.route("/app/user/getMyCouponList.do", r -> {
			user(s, r.str("userID"));
			JsonArray rows = new JsonArray();
			for (JsonElement e : mineNewestFirst(s.table("myCoupons"), r.str("userID"))) {
				JsonObject row = HomeRoutes.coupon(s, s.find("coupons", "CouponID", e.getAsJsonObject().get("CouponID").getAsString()));
				for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
					row.add(field.getKey(), field.getValue());
				}
				rows.add(row);
			}
			return list(page(rows, r));
		});
	}

	/** The user's records of a table, newest first. */
	private static JsonArray mineNewestFirst(JsonArray table, String userID) {
		JsonArray rows = new JsonArray();
		for (int i = table.size() - 1; i >= 0; i--) {
			if (table.get(i).getAsJsonObject().get("UserID").getAsString().equals(userID)) {
				rows.add(table.get(i));
			}
		}
		return rows;
	}

	/** The agent with that id; refuses an unknown one. */
	static JsonObject user(StubServer s, String userID) throws StubServer.Refusal {
		JsonObject user = s.find("users", "UserID", userID);
		if (user == null) {
			throw new StubServer.Refusal("用户不存在，请重新登录");
		}
		return user;
	}

	static JsonObject info(JsonObject info) {
		JsonObject reply = new JsonObject();
		reply.add("info", info);
		return reply;
	}

	static JsonObject list(JsonArray list) {
		JsonObject reply = new JsonObject();
		reply.add("list", list);
		return reply;
	}

	/** The asked page as a list; without list when the first page is empty, which the client shows as "no data". */
	static JsonObject listOrNone(JsonArray rows, Request r) {
		JsonArray page = page(rows, r);
		return page.size() == 0 && "1".equals(r.str("pageIndex")) ? new JsonObject() : list(page);
	}

	/** The page of rows that pageIndex (from 1) and pageSize ask for. */
	static JsonArray page(JsonArray rows, Request r) {
		int size = r.str("pageSize").isEmpty() ? 10 : Integer.parseInt(r.str("pageSize"));
		int index = r.str("pageIndex").isEmpty() ? 1 : Integer.parseInt(r.str("pageIndex"));
		JsonArray page = new JsonArray();
		for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) {
			page.add(rows.get(i));
		}
		return page;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static JsonObject copyOf(JsonElement e) {
		return e.getAsJsonObject().deepCopy();
	}
}
