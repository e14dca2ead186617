/*
 * Opens DetailsActivity with the intent built by DetailsActivity.Companion.newsIntent for a
 * DynamicE, and checks the header texts, what the WebView loads and the attached-file list. With
 * type 1 the news string is loaded as a URL; with type 2 it is loaded as HTML data. row idles the
 * main looper so the file list has laid out its first child before it is read. The download test
 * relies on the row status moving from 下载 to 打开 once FileUtil.hasFile finds the file.
 */
package com.zenvevel.dynamic;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvevel.AppTestBase;
import com.zenvevel.common.util.FileUtil;
import com.zenvevel.common.view.entity.FileE;
import com.zenvevel.common.view.mvp.ui.activity.DownloadFileActivity;
import com.zenvevel.dynamic.entity.DynamicE;
import com.zenvevel.dynamic.mvp.ui.activity.DetailsActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DetailsActivityTest extends AppTestBase {

    private DetailsActivity open(int type, String news, List<FileE> files) {
        // The plain Activity serves only as the context newsIntent needs.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicE e = new DynamicE("路面开工", "2024-05-01", "张三", "项目部", type, news, files);
        return Robolectric.buildActivity(DetailsActivity.class, DetailsActivity.Companion.newsIntent(from, e)).setup().get();
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private View row(DetailsActivity a) {
        shadowOf(getMainLooper()).idle();
        RecyclerView rv = a.findViewById(com.zenvevel.common.R.id.rrvRecycler);
        return rv.getChildAt(0);
    }

    @Test
    public void urlNewsShowsItsFieldsAndLoadsTheUrl() {
        String url = server.url() + "agreement.html";
        DetailsActivity a = open(1, url, Collections.singletonList(new FileE(server.url() + "files/a.txt", "a.txt")));
        View root = a.getWindow().getDecorView();
        assertEquals("路面开工", text(root, R.id.tvName));
        assertEquals("2024-05-01", text(root, R.id.tvTime));
        assertEquals("张三", text(root, R.id.tvPublisher));
        // The source is shown with a "来源：" prefix. The other fields appear exactly as given.
        assertEquals("来源：项目部", text(root, R.id.tvSource));
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        // A non-empty file list shows layoutFile and one row per file.
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutFile).getVisibility());
        assertEquals("a.txt", text(row(a), R.id.tvFileName));
    }

    @Test
    public void otherTypeLoadsHtmlAndNoFilesHideTheSection() {
        DetailsActivity a = open(2, "<p>通知</p>", null);
        // With type 2 the news string goes to loadDataWithBaseURL as data, not as a URL.
        assertEquals("<p>通知</p>", shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        assertEquals(View.GONE, a.findViewById(R.id.layoutFile).getVisibility());
        // An empty list hides the section just as null does.
        a = open(2, "", Collections.emptyList());
        assertEquals(View.GONE, a.findViewById(R.id.layoutFile).getVisibility());
    }

    @Test
    public void fileDownloadsThroughDownloadScreenThenOpens() {
        // The file name is not ASCII, so the download path must carry it intact for hasFile to
        // find the file.
        String url = server.url() + "files/施工说明.txt";
        DetailsActivity a = open(1, "", Collections.singletonList(new FileE(url, "施工说明.txt")));
        View r = row(a);
        assertEquals("下载", text(r, R.id.tvFileStatus));
        // Tapping a file that is not yet downloaded starts DownloadFileActivity instead of opening
        // it.
        r.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DownloadFileActivity.class.getName(), next.getComponent().getClassName());
        // Building that activity performs the download. The row is then fetched again, because the
        // list refreshes its status text.
        Robolectric.buildActivity(DownloadFileActivity.class, next).setup();
        waitFor(() -> FileUtil.INSTANCE.hasFile(a, url) && "打开".equals(text(row(a), R.id.tvFileStatus)));
        // Once downloaded, the same tap opens the file with ACTION_VIEW.
        row(a).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
    }
}
