/*
 * Result type with no fields; it carries no reply data.
 */
package com.norvonex.model;

public class FeedbackProductResultRes {

}
