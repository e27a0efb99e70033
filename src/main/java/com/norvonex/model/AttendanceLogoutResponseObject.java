/*
 * Result type with no fields; it holds no data from a reply.
 */
package com.norvonex.model;

public class AttendanceLogoutResponseObject {

}
