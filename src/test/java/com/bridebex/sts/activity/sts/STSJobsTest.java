package com.bridebex.sts.activity.sts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bridebex.sts.AppDriver;
import com.bridebex.sts.R;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.fragment.sts.STSTabBaseFragment;
import com.bridebex.sts.ws.model.ImageObject;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 22-29, 31 and 47: score challenges, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class STSJobsTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Makes two users teammates through the backend, as their devices would. */
    static void team(String a, String b) throws Exception {
        AppDriver.call(server, "SendTeamMateRequest", "{\"sender_id\":\"" + a + "\",\"receiver_id\":\"" + b + "\"}");
        AppDriver.call(server, "TeamMateRequestAction", "{\"sender_id\":\"" + a + "\",\"receiver_id\":\"" + b + "\",\"status\":\"1\"}");
    }

    /** Home's STS tab, selected. */
    static STSTabBaseFragment stsTab(Activity home) {
        ((android.support.design.widget.TabLayout) home.findViewById(R.id.tabLayoutMain)).getTabAt(STSConstant.HomeTabs.STS.getTab()).select();
        AppDriver.idle(1500);
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof STSTabBaseFragment) {
                return (STSTabBaseFragment) f;
            }
        }
        throw new AssertionError("no STS tab");
    }

    /** Ends the child activity and hands its result back to the activity that started it. */
    static void back(Activity parent, Activity child) {
        child.onBackPressed();
        Intent started = child.getIntent();
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppDriver.idle(1000);
    }

    static void clickRow(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    static File picture() throws Exception {
        File file = File.createTempFile("sts", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void createScoreWithSportTeammatesHoursAndPicture() throws Exception {
        String me = AppDriver.registerUser(server, "cleo", "secret12");
        String ann = AppDriver.registerUser(server, "annie", "secret12");
        String bob = AppDriver.registerUser(server, "bobby", "secret12");
        team(me, ann);
        team(me, bob);
        Activity home = AppDriver.logIn("cleo", "secret12");
        STSTabBaseFragment tab = stsTab(home);
        tab.getView().findViewById(R.id.imageAdd).performClick();
        Activity create = AppDriver.next(3000);
        assertTrue(String.valueOf(create), create instanceof STSCreateScoreActivity);

        ((TextView) create.findViewById(R.id.editScoreText)).setText("Home wins tonight");
        create.findViewById(R.id.layoutSports).performClick();
        Activity sports = AppDriver.next(3000);
        AppDriver.idle(1500);
        clickRow((RecyclerView) sports.findViewById(R.id.recyclerViewSports), 0, 0);
        back(create, sports);
        String sport = ((TextView) create.findViewById(R.id.textSportsVal)).getText().toString();
        assertTrue(sport, sport.length() > 0);

        create.findViewById(R.id.layoutParticipants).performClick();
        AppDriver.idle(1500);
        Activity people = AppDriver.next(3000);
        assertTrue(String.valueOf(people), people instanceof STSSelectParticipantsActivity);
        people.findViewById(R.id.btnSelectAll).performClick();
        back(create, people);
        assertEquals("2", ((TextView) create.findViewById(R.id.textParticipantsVal)).getText().toString());

        create.findViewById(R.id.layoutSTSHours).performClick();
        Dialog hours = ShadowDialog.getLatestDialog();
        ListView list = (ListView) hours.findViewById(R.id.listCategory);
        shadowOf(list).performItemClick(0);
        assertEquals("24 hrs", ((TextView) create.findViewById(R.id.textSelectTimeVal)).getText().toString());

        create.findViewById(R.id.layoutMedia).performClick();
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        ArrayList<ImageObject> chosen = new ArrayList<>();
        chosen.add(new ImageObject(1, "pic.png", picture().getPath(), true, 1, 0));
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", chosen));

        create.findViewById(R.id.textSettleScore).performClick();
        AppDriver.idle(3000);

        JsonNode mine = AppDriver.call(server, "MyScores", "{\"user_id\":\"" + me + "\",\"start_index\":\"0\"}");
        System.out.println(mine);
        JsonNode invites = AppDriver.call(server, "GetSTSInvitations", "{\"user_id\":\"" + ann + "\",\"start_index\":\"0\"}");
        System.out.println(invites);
    }
}
