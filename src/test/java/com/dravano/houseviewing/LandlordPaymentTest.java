/*
 * Tests for the landlord payment screen: saving a card, pre-filling it on the next visit, and
 * listing payment history. Drawer, row and dialog helpers come from AgentAccountTest. Whether a
 * card submission is refused or saved depends on the static switch Stripe.paidForTests, which a
 * test sets and unpaid resets after every test, so no later test runs in the paid state.
 */
package com.dravano.houseviewing;

import static com.dravano.houseviewing.AgentAccountTest.awaitDialog;
import static com.dravano.houseviewing.AgentAccountTest.email;
import static com.dravano.houseviewing.AgentAccountTest.menu;
import static com.dravano.houseviewing.AgentAccountTest.ok;
import static com.dravano.houseviewing.AgentAccountTest.paymentRow;
import static com.dravano.houseviewing.AgentAccountTest.rows;
import static com.dravano.houseviewing.AgentAccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.landlordActivity.LandlordPayment;
import com.dravano.houseviewing.landlordActivity.LandlordPaymentHistory;
import com.dravano.houseviewing.landlordnavigational.Main_Activity_Lord;
import com.stripe.android.Stripe;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class LandlordPaymentTest extends JobTest {
    /**
     * Runs after each test, including failed ones, so the static switch never carries over to
     * another test.
     */
    @After
    public void unpaid() {
        Stripe.paidForTests = false;
    }

    static LandlordPayment payment(Main_Activity_Lord home) {
        // Opens the screen through the landlord drawer's "Payment" row, then waits for the
        // LandlordPayment that home starts.
        menu(Main_Activity_Lord.rvLeftMenu, "Payment");
        return next(home, LandlordPayment.class);
    }

    /**
     * Fills all four card fields in order, then submits; the assertions follow in the caller.
     */
    static void card(LandlordPayment pay, String name, String number, String expiry, String cvv) {
        type(pay, R.id.exCardName, name);
        type(pay, R.id.exCardNumber, number);
        type(pay, R.id.exEpiry, expiry);
        type(pay, R.id.exCVV, cvv);
        click(pay, R.id.llSubmit);
    }

    @Test
    public void l16CardRefusedWhileUnpaidSavedWhenPaidAndPrefilled() throws Exception {
        String mail = email("card");
        String t = registerLandlord(mail);
        Main_Activity_Lord home = landlordHome(mail);
        LandlordPayment pay = payment(home);
        card(pay, "Lena Lord", "4242424242424242", "05/30", "123");
        // The number field formats the digits into groups of four joined by dashes as it is typed.
        assertEquals("4242-4242-4242-4242", text(pay, R.id.exCardNumber));
        // While paidForTests is false, submitting shows this toast and the server's card list
        // stays empty.
        assertEquals("Payments are not available", ShadowToast.getTextOfLatestToast());
        assertEquals(0, post("secure/getMyCardDList", t).getJSONObject("response").getJSONArray("cardList").length());

        Stripe.paidForTests = true;
        // The fields from the first attempt are still filled, so a second submit is enough once
        // the switch is on.
        click(pay, R.id.llSubmit);
        ok(awaitDialog("Card saved successfully."));
        JSONObject held = post("secure/getMyCardDList", t).getJSONObject("response").getJSONArray("cardList").getJSONObject(0);
        assertTrue(held.getString("cardNo").endsWith("4242"));
        LandlordPayment again = payment(home);
        // Waits for the pre-filled expiry, the last field loaded from the saved card.
        waitFor(() -> text(again, R.id.exEpiry).equals("05/30"));
        assertEquals(held.getString("cardHolderName"), text(again, R.id.exCardName));
        // Only "4242-" comes back in the number field, not the full card number.
        assertEquals("4242-", text(again, R.id.exCardNumber));
    }

    @Test
    public void l17PaymentHistoryListsTheCompletedViewing() throws Exception {
        String mail = email("paid");
        String lord = registerLandlord(mail);
        // Sets up one finished viewing of "Garden Cottage" between this landlord and a new agent.
        AgentAccountTest.completedViewing(lord, registerAgent(email("agent")), "Garden Cottage");
        Main_Activity_Lord home = landlordHome(mail);
        LandlordPayment pay = payment(home);
        click(pay, R.id.ivHistory);
        LandlordPaymentHistory history = next(pay, LandlordPaymentHistory.class);
        RecyclerView rv = history.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        List<View> rows = rows(rv);
        assertEquals(1, rows.size());
        // Name, city, amount and status, flattened by paymentRow with '|' between them.
        assertEquals("Garden Cottage|Bristol|GBP 25.00|Pending", paymentRow(rows.get(0)));
    }
}
