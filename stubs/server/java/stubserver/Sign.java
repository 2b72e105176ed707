/*
 * Part of the back-end replacement (see StubServer): recomputes the digests that the signRate
 * stand-in (stubs/native/signRate.c) gives the app, to check a request's Verification-Hash and
 * Rate-Limit-Hash headers.
 */
package stubserver;

import java.util.Arrays;

public class Sign {
    private static final long PRIME = 1099511628211L;

    static String digest(String input, String key) {
        long a = fnv(0xcbf29ce484222325L, key, input);
        long b = fnv(1469598103934665603L, key, input);
        return String.format("%016x%016x", a, b);
    }

    private static long fnv(long h, String key, String input) {
        for (int i = 0; i < key.length(); i++) {
            h ^= key.charAt(i) & 0xff;
            h *= PRIME;
        }
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            h ^= c & 0xff;
            h *= PRIME;
            h ^= c >> 8;
            h *= PRIME;
        }
        return h;
    }

    public static String hash(String signed) {
        return digest(signed, "signRate.hash");
    }

    public static String rateLimitHash(String deviceId) {
        return digest(deviceId, "signRate.rate");
    }

    /** The string the app signs: the query of a GET, the body of a POST; the shop's hosts sort the parts. */
    static String signedString(StubServer.Req req) {
        boolean sorted = "store".equals(req.group);
        if ("GET".equals(req.method)) {
            return sorted ? sortAndJoin(req.rawQuery) : req.rawQuery;
        }
        String body = req.body;
        if (sorted && !body.isEmpty() && body.contains("&") && body.contains("=") && !body.contains("{")) {
            return sortAndJoin(body);
        }
        return body;
    }

    private static String sortAndJoin(String text) {
        String[] parts = text.split("&");
        Arrays.sort(parts);
        return String.join("&", parts);
    }

    static boolean verify(StubServer.Req req) {
        String hash = req.header("Verification-Hash");
        String rate = req.header("Rate-Limit-Hash");
        String device = ":" + req.header("Sdcard-Id") + ":" + req.header("Client-Time");
        return hash != null && hash.equals(hash(signedString(req)))
                && rate != null && rate.equals(rateLimitHash(device));
    }
}
