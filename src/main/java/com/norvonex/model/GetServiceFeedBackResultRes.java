/*
 * One service feedback question: its id and its question text.
 */
package com.norvonex.model;

public class GetServiceFeedBackResultRes {
    private String id;
    private String question;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }
}
