/*
 * Element type with no fields, so each list entry carries no data.
 */
package com.norvonex.model;

public class ServiceFeedSubmitResultRes {

}
