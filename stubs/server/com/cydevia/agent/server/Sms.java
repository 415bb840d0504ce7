// Part of the stand-in backend: the SMS codes it has sent, each valid for five minutes. It logs each code, and a
// test reads it here as the phone that received it.
package com.cydevia.agent.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Sms {

	static final long VALID_MILLIS = 5 * 60 * 1000;

	private final Map<String, String> codes = new HashMap<String, String>();
	private final Map<String, Long> sentAt = new HashMap<String, Long>();
	private final Random random = new Random();

	synchronized String send(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		sentAt.put(phone, System.currentTimeMillis());
		System.out.println("[stub server] SMS to " + phone + ": " + code);
		return code;
	}

	/** The last code sent to the phone, or null. */
	public synchronized String lastCode(String phone) {
		return codes.get(phone);
	}

	/** Checks and uses up the code. */
	synchronized void check(String phone, String code) throws StubServer.Refusal {
		Long at = sentAt.get(phone);
		if (at == null || !code.equals(codes.get(phone))) {
			throw new StubServer.Refusal("验证码错误");
		}
		if (System.currentTimeMillis() - at >= VALID_MILLIS) {
			throw new StubServer.Refusal("验证码已过期，请重新获取");
		}
		codes.remove(phone);
		sentAt.remove(phone);
	}

	synchronized void clear() {
		codes.clear();
		sentAt.clear();
	}
}
