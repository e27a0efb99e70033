/*
 * Callback for a recycler view item click, passing the view and adapter position.
 */
package com.norvonex.service;

import android.view.View;

public interface OnClickItems2 {
    public void onClickRecyclerViewItem2(View view,int position);
}
