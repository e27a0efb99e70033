/*
 * Callback for a click on a recycler view item, passing the clicked view.
 */
package com.norvonex.service;

import android.view.View;

public interface OnClickItems {
    public void onClickRecyclerViewItem(View view);

}
