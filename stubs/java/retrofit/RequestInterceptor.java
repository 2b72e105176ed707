/*
 * Stand-in for the maker's fork of Retrofit 1.x, which cannot be had: Retrofit 1.9.0's
 * RequestInterceptor with the one member the fork adds, RequestFacade.getRequest(), the request as
 * it stands when the interceptor runs (after RequestBuilder.setArguments, before build()).
 * Everything else is handed on to retrofit 1.9.0.
 */
package retrofit;

import java.io.UnsupportedEncodingException;

import retrofit.client.Request;

public interface RequestInterceptor {
  void intercept(RequestFacade request);

  interface RequestFacade {
    void addHeader(String name, String value);

    void addPathParam(String name, String value);

    void addEncodedPathParam(String name, String value);

    void addQueryParam(String name, String value);

    void addEncodedQueryParam(String name, String value);

    /** The request that the facade's builder would send now. */
    default Request getRequest() {
      try {
        return ((RequestBuilder) this).build();
      } catch (UnsupportedEncodingException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  RequestInterceptor NONE = new RequestInterceptor() {
    @Override public void intercept(RequestFacade request) {
    }
  };
}
