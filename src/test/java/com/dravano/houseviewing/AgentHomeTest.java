package com.dravano.houseviewing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.agent.AgHomeActivity;
import com.dravano.houseviewing.agent.AgHouseDetails;
import com.dravano.houseviewing.agent.SearchActivity;
import com.dravano.houseviewing.agent.fragment.AgHomeFrag;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import com.squareup.picasso.PicassoProvider;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class AgentHomeTest extends JobTest {
    private static int seq;

    static String email(String who) {
        return who + System.nanoTime() + "-" + (++seq) + "@ahome.example";
    }

    /** A landlord's property with a viewing request out to the agents online now; returns {landlord token, propertyId, name}. */
    static String[] requested(String name) {
        String lord = registerLandlord(email("lord"));
        JSONObject p = post("secure/createProperty", lord, "propertyName", name, "propertyDescription", "Bright flat",
                "propertyDoorNo", "7", "propertyStreetName", "Elm Row", "propertyLocation", "London", "propertyPostcode", "SW1A 3AA",
                "propertyBedroom", "2", "propertyBathroom", "1", "propertyFloor", "3", "propertyType", "1").optJSONObject("response");
        String id = p.optString("propertyId");
        assertEquals("true", post("secure/requestAgent", lord, "propertyId", id, "date", "01-01-2030", "time", "10:00").optString("status"));
        return new String[]{lord, id, name};
    }

    /** Registers an agent and puts it online on the server. */
    static String onlineAgent(String email) {
        String t = registerAgent(email);
        post("secure/getMyAgentActiveStatus", t, "activeStatus", "1");
        return t;
    }

    /** Lets layout and data binding run (they wait for frames). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static View row(RecyclerView rv, int pos) {
        settle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("no row " + pos, h);
        ViewDataBinding b = DataBindingUtil.getBinding(h.itemView);
        if (b != null) b.executePendingBindings();
        return h.itemView;
    }

    static void waitRows(RecyclerView rv, int n) {
        waitFor(() -> {
            settle();
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == n && rv.getVisibility() == View.VISIBLE;
        });
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The landlord's view of the first agent on the property. */
    static JSONObject agentOn(String[] p) {
        return post("secure/getRequestedPropertyDetails", p[0], "propertyId", p[1]).optJSONObject("response").optJSONArray("agentList").optJSONObject(0);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    static void at(double lat, double lng) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Before
    public void picasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void a4HomeShellProfileMenuAndOnlineSwitch() {
        at(52.25, -1.75);
        String mail = email("agent");
        String token = registerAgent(mail);
        AgHomeActivity home = agentHome(mail);
        RecyclerView menu = home.findViewById(R.id.rvLeftMenu);
        waitRows(menu, 10);
        assertEquals("Edit Profile", text(row(menu, 0), R.id.tvProfile));
        View sw = home.findViewById(R.id.switchButton);
        assertEquals(R.drawable.off_switch, shadowOf(sw.getBackground()).getCreatedFromResId());
        sw.performClick();
        waitFor(() -> shadowOf(sw.getBackground()).getCreatedFromResId() == R.drawable.on_switch);
        assertEquals("1", post("secure/getMyAgentActiveStatus", token).optString("activeStatus"));
        String lord = registerLandlord(email("lord"));
        String id = post("secure/createProperty", lord, "propertyName", "Shell House", "propertyStreetName", "Elm Row", "propertyPostcode", "SW1A 3AA")
                .optJSONObject("response").optString("propertyId");
        JSONArray agents = post("secure/getPropertyDetails", lord, "propertyId", id).optJSONObject("response").optJSONArray("agentList");
        boolean found = false;
        for (int i = 0; i < agents.length(); i++)
            found |= agents.optJSONObject(i).optString("agentLatitude").equals("52.25");
        assertTrue(found);
        sw.performClick();
        waitFor(() -> shadowOf(sw.getBackground()).getCreatedFromResId() == R.drawable.off_switch);
        click(home, R.id.ivGoBtn);
        waitFor(() -> AgHomeFrag.binding.llOnline.getVisibility() == View.VISIBLE);
        click(home, R.id.ivstop);
        waitFor(() -> AgHomeFrag.binding.llOffline.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, AgHomeFrag.binding.ivGoBtn.getVisibility());
    }

    @Test
    public void a5RequestsOnHome() {
        at(52.25, -1.75);
        String mail = email("agent");
        onlineAgent(mail);
        String[] p = requested("Oak Cottage " + seq);
        AgHomeActivity home = agentHome(mail);
        RecyclerView rv = AgHomeFrag.binding.rcy;
        waitRows(rv, 1);
        View r = row(rv, 0);
        assertEquals(p[2], text(r, R.id.tvBedrooms));
        r.findViewById(R.id.btnAccept).performClick();
        waitFor(() -> row(rv, 0).findViewById(R.id.btnaccepted).getVisibility() == View.VISIBLE);
        assertEquals("1", agentOn(p).optString("agentStatus"));
        GoogleMap map = field(home.getSupportFragmentManager().findFragmentById(R.id.framedrawer), "mMap");
        Marker pin = map.getMarkers().get(0);
        assertEquals(52.25, pin.getPosition().latitude, 1e-6);
        row(rv, 0).performClick();
        AgHouseDetails d = next(home, AgHouseDetails.class);
        assertNotNull(d);
        click(home, R.id.fab);
        next(home, SearchActivity.class);
    }
}
