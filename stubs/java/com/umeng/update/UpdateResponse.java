/*
 * Stand-in for the Umeng update SDK, which no registry serves: the details of a found update. The
 * stand-in never finds one, so it hands the listener null in its place.
 */
package com.umeng.update;

public class UpdateResponse {
}
