/*
 * Part of the server stand-in (see StubServers): the status, type and bytes of one answer.
 */
package portalstub;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;

class Response {
    final int status;
    final String contentType;
    final byte[] body;

    Response(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static Response json(JsonElement json) {
        return text(json.toString());
    }

    static Response text(String text) {
        return new Response(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static Response notFound() {
        return new Response(404, "text/plain", new byte[0]);
    }
}
