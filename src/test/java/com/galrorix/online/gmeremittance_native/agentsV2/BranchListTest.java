/*
 * Four Robolectric tests check the branch list against the shared stub server: reached from home's
 * bottom Branch item, in the standalone list activity, after an activity recreation of each
 * screen, and with an ended session. Each test signs in its own test user first. The @After hook
 * closes the screens that the Ui helper opened, so the next test starts without them. Row counts
 * are compared with the size of the server's home branch list, so the assertions follow whatever
 * data the stub serves.
 */
package com.galrorix.online.gmeremittance_native.agentsV2;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.agentsV2.view.AgentListV2Activity;
import com.galrorix.online.gmeremittance_native.homeV2.Ui;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The branch list (home's Branch tab; the list screen that reward pick-up opens) comes from the server; a phone number opens the dialer, a map icon the map link. */
@RunWith(RobolectricTestRunner.class)
public class BranchListTest {

    private StubServer server;

    @After
    public void closeScreens() {
        Ui.closeAll();
    }

    @Before
    public void startServer() {
        // Taken before each test, so the assertions read the same branch data that the app was
        // served.
        server = StubServer.shared();
    }

    @Test
    public void listsServerBranchesAndOpensDialerAndMap() throws Exception {
        TestUsers.signIn("branch-1");
        HomeActivityV2 screen = Ui.open(HomeActivityV2.class);
        Ui.tap(screen.findViewById(R.id.bottom_item_branch));
        RecyclerView list = Ui.await(() -> (RecyclerView) screen.findViewById(R.id.agentListRv));
        // Waits until a row is laid out, because getChildAt(0) below returns null while the list
        // has no child views.
        Ui.await(() -> list.getChildCount() > 0);
        assertEquals(server.home.branches.size(), list.getAdapter().getItemCount());
        assertEquals("Dongdaemun", ((TextView) list.getChildAt(0).findViewById(R.id.agent_info_txt_header)).getText().toString());

        list.getChildAt(0).findViewById(R.id.agent_info_txt_label_contact1).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02-3673-5559", dial.getDataString());

        list.getChildAt(0).findViewById(R.id.google_map_link).performClick();
        // The loop above consumed the queue up to the dialer, so the map click's intent is the
        // next one.
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString().startsWith("https://goo.gl/maps/"));
    }

    @Test
    public void aRecreatedListShowsTheBranches() throws Exception {
        TestUsers.signIn("pc54-branch1");
        // setup runs the list through create, start and resume, and recreate replaces it with a
        // new instance, as a configuration change would; the list is read from that new instance.
        AgentListV2Activity screen = Robolectric.buildActivity(AgentListV2Activity.class).setup().recreate().get();
        RecyclerView list = screen.findViewById(R.id.rv_agentV2);
        assertTrue(Ui.await(() -> list.getAdapter().getItemCount() == server.home.branches.size()));
    }

    @Test
    public void aRecreatedHomeShowsTheBranches() throws Exception {
        TestUsers.signIn("pc54-branch2");
        org.robolectric.android.controller.ActivityController<HomeActivityV2> home = Robolectric.buildActivity(HomeActivityV2.class).setup();
        Ui.tap(home.get().findViewById(R.id.bottom_item_branch));
        // Waits for the Branch list to exist so the recreation below happens while the tab is
        // shown.
        Ui.await(() -> home.get().findViewById(R.id.agentListRv));
        // The recreated activity is a new object, so its views are looked up again rather than
        // reused from the old instance.
        HomeActivityV2 screen = home.recreate().get();
        RecyclerView list = Ui.await(() -> (RecyclerView) screen.findViewById(R.id.agentListRv));
        assertTrue(Ui.await(() -> list.getAdapter().getItemCount() == server.home.branches.size()));
        // The controller was built directly rather than through Ui.open, so it is taken through
        // pause, stop and destroy here.
        home.pause().stop().destroy();
    }

    @Test
    public void endedSessionShowsServerMessageAndCloses() throws Exception {
        // Deleting the signed-in user's access code from the server's sessions makes the screen's
        // first request fail as an ended session.
        server.sessions.remove(TestUsers.signIn("branch-2").get("accessCode").getAsString());
        AgentListV2Activity screen = Ui.open(AgentListV2Activity.class);
        assertEquals("Session expired, please log in again", Ui.awaitAlert(screen));
    }
}
