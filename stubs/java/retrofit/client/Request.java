/*
 * Stand-in for the maker's fork of Retrofit 1.x, which cannot be had: Retrofit 1.9.0's Request with
 * the two members the fork adds, getQueryUrl() and getBodyAsString(), which HttpInterceptor signs.
 */
package retrofit.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.mime.TypedOutput;

public final class Request {
  private final String method;
  private final String url;
  private final List<Header> headers;
  private final TypedOutput body;

  public Request(String method, String url, List<Header> headers, TypedOutput body) {
    if (method == null) {
      throw new NullPointerException("Method must not be null.");
    }
    if (url == null) {
      throw new NullPointerException("URL must not be null.");
    }
    this.method = method;
    this.url = url;
    this.headers = headers == null ? Collections.<Header>emptyList()
        : Collections.unmodifiableList(new ArrayList<Header>(headers));
    this.body = body;
  }

  public String getMethod() {
    return method;
  }

  public String getUrl() {
    return url;
  }

  public List<Header> getHeaders() {
    return headers;
  }

  public TypedOutput getBody() {
    return body;
  }

  /** The query of the URL as it is sent (encoded), without the '?'; "" when there is none. */
  public String getQueryUrl() {
    int index = url.indexOf('?');
    return index < 0 ? "" : url.substring(index + 1);
  }

  /** The body as UTF-8 text; "" when there is none. */
  public String getBodyAsString() {
    if (body == null) {
      return "";
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      body.writeTo(out);
      return out.toString("UTF-8");
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
