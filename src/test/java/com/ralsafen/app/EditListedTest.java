package com.ralsafen.app;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

public class EditListedTest extends AppTest {

    @Test
    public void aListedCarIsListedAgainGetsANewSummaryAndIsRemoved() throws Exception {
        String id = OptionalDetailsTest.hostWithACar("Ines");
        String email = Accounts.renters().getString("UserEmail", "");
        // nothing in the app starts the editor: open it from the host's listings with the extras it reads
        app.launch(Fragment_List.class);
        app.current().startActivity(new Intent(app.current(), Edit_Item_Listed.class).putExtra("Key_Id_Dis", id)
                .putExtra("Key_City_Name_Dis", "Paris").putExtra("Key_Id_Pro_Status", "Unlisted").putExtra("Key_Id_Pro_Title", "My Corolla"));
        app.idle();
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Edit_Item_Listed, 10000));

        app.tap(R.id.linearlayout_footer_edit_item_listed);
        app.tap(R.id.textView_howitworrk_signin__popup_list);
        assertTrue(app.describe(), app.waitFor(() -> !app.find(R.id.linearlayout_footer_edit_item_listed).isShown(), 10000));
        assertTrue(Accounts.call("mobile_listview?email_Id=" + email, null).toString().contains("\"user_status\":\"Active\""));

        app.tap(R.id.textView_edit_item_listed_write_desc_1);
        app.type(R.id.editText_popup__quantity_add_summary, "Economical city car");
        app.tap(R.id.button_popup_viewfave_add_summary);
        assertTrue(app.describe(), app.waitFor(() -> Accounts.call("product_edit?p_id=" + id, null).toString()
                .contains("\"description\":\"Economical city car\""), 10000));

        app.tap(R.id.buttom_remove_listeing_optional_details);
        app.tap(R.id.textView_howitworrk_signin_remove_listing);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Fragment_List, 10000));
        assertTrue(Accounts.call("mobile_listview?email_Id=" + email, null).getJSONArray("product").length() == 0);
    }
}
