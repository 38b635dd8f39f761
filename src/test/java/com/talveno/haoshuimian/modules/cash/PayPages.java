package com.talveno.haoshuimian.modules.cash;

import static org.junit.Assert.assertTrue;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.modules.home.advice.PostingWebView;

import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The H5 pay pages (the web view loads nothing here): the page a screen posted, and a tap on one of its buttons. */
public final class PayPages {
    private PayPages() {
    }

    /**
     * Taps the item's button on the last page the screen posted to this path: the answer must tell of a new order
     * of the item that is unpaid, and the page, loaded again, must list it. Returns that page.
     */
    public static String buyUnpaid(String path, String item) throws Exception {
        AppTestSupport.waitFor(() -> !PostingWebView.posts.isEmpty()
                && PostingWebView.posts.get(PostingWebView.posts.size() - 1)[0].contains(path));
        String[] post = PostingWebView.posts.get(PostingWebView.posts.size() - 1);
        String answer = tap(post, PostingWebView.page(post), item);
        Matcher order = Pattern.compile("订单(\\d+)：" + Pattern.quote(item) + "</p><p>未支付").matcher(answer);
        assertTrue(answer, order.find());
        String page = PostingWebView.page(post);
        assertTrue(page, page.contains("待支付订单" + order.group(1) + "：" + item));
        return page;
    }

    /** What the web view shows after a tap on the button with this text: its form's fields posted to its action. */
    private static String tap(String[] post, String page, String button) throws Exception {
        Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\">(.*?)</form>").matcher(page);
        while (form.find()) {
            if (form.group(2).contains(">" + button + "<")) {
                StringBuilder body = new StringBuilder();
                Matcher field = Pattern.compile("name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(form.group(2));
                while (field.find()) {
                    body.append(body.length() == 0 ? "" : "&").append(field.group(1)).append('=')
                            .append(URLEncoder.encode(field.group(2), "UTF-8"));
                }
                return PostingWebView.page(new String[] {new URL(new URL(post[0]), form.group(1)).toString(),
                        body.toString()});
            }
        }
        throw new AssertionError("no button " + button + " in " + page);
    }
}
