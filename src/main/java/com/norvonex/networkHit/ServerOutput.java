/*
 * Callback that receives a server reply as a plain Object for the caller to cast.
 */
package com.norvonex.networkHit;

public interface ServerOutput {
    public void output(Object responce);
}
