/*
 * Reply listing speeds: a textual success flag and speed rows held in speedResultList.
 */
package com.norvonex.model;

import java.util.List;

public class SpeedModelResponse {
    private String isSuccess;
    private List<SpeedResultRes> speedResultList;

    public String getIsSuccess() {
        return isSuccess;
    }

    public List<SpeedResultRes> getSpeedResultList() {
        return speedResultList;
    }
}
