package com.velvafen.mobile.library.http;

/** App-log server client; JavaApi keeps a field of this type but never builds it. */
public interface LogRestClient {
}
