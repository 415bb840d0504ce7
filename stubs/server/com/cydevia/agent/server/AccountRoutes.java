// Part of the stand-in backend: sign-in, registration, SMS codes, password reset, update check and the agent's own data.
package com.cydevia.agent.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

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
