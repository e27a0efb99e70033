/*
 * Checks deleteSalesReport against the app's SQLite database inside Robolectric. Three sales are
 * saved, two sharing one mobile. Deleting by that mobile must remove both and leave the third.
 */
package com.norvonex.HDatabase;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.database.DatabaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    @Test
    public void deleteSalesReportRemovesEverySaleOfThatMobileOnly() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.saveSalesReport(sale("+919800000001"));
        db.saveSalesReport(sale("+919800000001"));
        db.saveSalesReport(sale("+919800000002"));

        // An empty model is passed, so only the mobile number argument selects the rows to delete.
        db.deleteSalesReport(new SalesReportModel(), "+919800000001");

        SQLiteDatabase read = db.getReadableDatabase();
        // One row left out of three shows that both rows for the deleted mobile went, not just
        // one.
        assertEquals(1, DatabaseUtils.queryNumEntries(read, DatabaseHandler.TABLE_SALES_REPORT));
        // The single remaining row must be the other mobile's, so the delete did not remove the
        // wrong sale.
        assertEquals(1, DatabaseUtils.queryNumEntries(read, DatabaseHandler.TABLE_SALES_REPORT,
                DatabaseHandler.KEY_M_NUMBER + " = ?", new String[]{"+919800000002"}));
    }

    private SalesReportModel sale(String mobile) {
        // Only the mobile and the customer name are filled; the delete is keyed on the mobile.
        SalesReportModel model = new SalesReportModel();
        model.setSaleMobileNumber(mobile);
        model.setSalesCustomerName("Neha");
        return model;
    }
}
