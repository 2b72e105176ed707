package com.velvafen.mobile.dashop.android.product;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** What the product tests do on the screens: open them, read their rows, drag, hand in a picture. */
final class ProductScreens {
    private ProductScreens() {
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen the given one started last, with the intent it was started with. */
    static <T extends Activity> T openNext(Activity from, Class<T> screen) {
        Intent next = AppHarness.nextStarted(from);
        if (!screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName());
        }
        return open(screen, next);
    }

    static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.productsLv);
    }

    /** The names the list's rows show, waiting until it shows the given number of rows. */
    static List<String> rows(final ListView list, final int count) throws Exception {
        AppHarness.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count
                && list.getChildCount() == count);
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            View name = list.getChildAt(i).findViewById(R.id.productNameTV);
            texts.add(AppHarness.visibleTexts(name != null ? name : list.getChildAt(i)).get(0));
        }
        return texts;
    }

    /** Taps a row, which opens its context menu, and gives the menu's titles. */
    static List<String> menu(ListView list, int row) {
        list.performItemClick(list.getChildAt(row), row, row);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<String>();
        ListAdapter items = contextMenu().getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            titles.add(String.valueOf(items.getItem(i)));
        }
        return titles;
    }

    /** The context menu last shown; a reload's progress dialog may have come after it. */
    private static AlertDialog contextMenu() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && ((AlertDialog) shown.get(i)).getListView() != null) {
                return (AlertDialog) shown.get(i);
            }
        }
        throw new AssertionError("no context menu shown");
    }

    /** Taps a row and picks the item of its context menu with the given title. */
    static void menu(ListView list, int row, String title) {
        int index = menu(list, row).indexOf(title);
        if (index < 0) {
            throw new AssertionError("no menu item " + title);
        }
        shadowOf(contextMenu()).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TextView actionButton(Activity activity) {
        return (TextView) ((AppCompatActivity) activity).getSupportActionBar().getCustomView();
    }

    /** Drags a row by its handle onto another row, as a finger would. */
    static void drag(ListView list, int from, int to) {
        View handle = list.getChildAt(from).findViewById(R.id.dragHandleIv);
        Rect rect = new Rect();
        handle.getDrawingRect(rect);
        list.offsetDescendantRectToMyCoords(handle, rect);
        View target = list.getChildAt(to);
        int targetY = (target.getTop() + target.getBottom()) / 2;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, rect.centerX(), targetY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, rect.centerX(), targetY, 0));
    }

    /** A small JPEG picture on disk, as a camera or the album would give. */
    static File jpeg(File file) throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(5, 5, 0xff0000);
        file.getParentFile().mkdirs();
        ImageIO.write(image, "jpg", file);
        return file;
    }

    static JSONObject stored(StubServer server, String list, String idKey, int id) {
        synchronized (server.state) {
            for (Object item : server.state.list(list)) {
                if (((JSONObject) item).getIntValue(idKey) == id) {
                    return (JSONObject) item;
                }
            }
        }
        return null;
    }
}
