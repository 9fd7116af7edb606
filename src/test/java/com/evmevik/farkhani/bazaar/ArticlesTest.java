/*
 * Drives every article screen the manifest declares. Each must show its title inside an HTML text
 * whose images all come from raw resources, and an unknown image name must fall back to a
 * placeholder drawable. The send button must build a mail intent from the title and text, and both
 * ways back must lead to the section tab the article belongs to. currentPage rebuilds the section
 * from the return intent to read which pager page it lands on.
 */
package com.evmevik.farkhani.bazaar;

import static com.evmevik.farkhani.bazaar.Screens.assertOpens;
import static com.evmevik.farkhani.bazaar.Screens.font;
import static com.evmevik.farkhani.bazaar.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.evmevik.farkhani.articles.Activity_Article_BackPain_Main_01_Spine;
import com.evmevik.farkhani.articles.Activity_Article_KneePain_Treatment_01_Drug_Therapy;
import com.evmevik.farkhani.articles.Activity_Article_KneePain_Treatment_06_Home_Therapy;
import com.evmevik.farkhani.articles.Activity_Article_KneePain_Treatment_07_Shockwave_Therapy;

import java.lang.reflect.Constructor;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    @Test
    public void everyArticleShowsItsTitleTextAndMappedImages() throws Exception {
        int articles = 0;
        // Articles are found through the manifest rather than listed by hand, so every declared
        // article activity is opened here, and the count at the end has to match.
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.evmevik.farkhani.bazaar", PackageManager.GET_ACTIVITIES).activities) {
            if (!info.name.startsWith("com.evmevik.farkhani.articles.")) {
                continue;
            }
            Activity article = Screens.open(Class.forName(info.name).asSubclass(Activity.class));
            TextView text = (TextView) article.findViewById(R.id.textView);
            String title = Screens.title(article);
            // The failure message is the activity's class name, so a failing article is named in
            // the report.
            assertTrue(info.name, text.getText().toString().contains(title));
            assertEquals("fonts/Yekan.ttf", font(text));
            // The text is Spanned because the article renders HTML through an image getter, and
            // each embedded image becomes an ImageSpan.
            ImageSpan[] images = ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class);
            assertTrue(info.name, images.length > 0);
            for (ImageSpan image : images) {
                int resId = shadowOf(image.getDrawable()).getCreatedFromResId();
                // An Android resource id keeps its package and type in the top 16 bits, so
                // comparing those bits with a known raw id checks that every image came from a raw
                // resource without naming each file.
                assertEquals(info.name, R.raw.backpain_main_01_spine1 >>> 16, resId >>> 16);
            }
            articles++;
        }
        // 44 is the number of article activities in the manifest, so one missing or one extra
        // fails here.
        assertEquals(44, articles);
    }

    @Test
    public void anUnmappedImageNameGetsThePlaceholder() throws Exception {
        Activity_Article_BackPain_Main_01_Spine article = Screens.open(Activity_Article_BackPain_Main_01_Spine.class);
        // The image getter is a nested class of the article, reached by reflection; its first
        // declared constructor takes the article as its one argument.
        Constructor<?> imageGetter = Class.forName(Activity_Article_BackPain_Main_01_Spine.class.getName() + "$ImageGetter")
                .getDeclaredConstructors()[0];
        imageGetter.setAccessible(true);
        Html.ImageGetter getter = (Html.ImageGetter) imageGetter.newInstance(article);
        Drawable missing = getter.getDrawable("no_such_image.jpg");
        assertEquals(R.drawable.image_not_found, shadowOf(missing).getCreatedFromResId());
        // A known name resolves to its own raw resource, so the placeholder is only used for names
        // the mapping lacks.
        assertEquals(R.raw.backpain_main_01_spine3,
                shadowOf(getter.getDrawable("backpainspine3.jpg")).getCreatedFromResId());
    }

    @Test
    public void sendArticleMailsTitleTextAndSignature() {
        Activity_Article_BackPain_Main_01_Spine article = Screens.open(Activity_Article_BackPain_Main_01_Spine.class);
        article.findViewById(R.id.btnSendArticle).performClick();
        Intent mail = started(article);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("ستون فقرات", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        String text = ((TextView) article.findViewById(R.id.textView)).getText().toString();
        // The body must be the shown text, then a line of twenty dashes, then a signature ending
        // in a fixed store line.
        assertTrue(body.startsWith(text + "\n--------------------\n"));
        assertTrue(body.endsWith("http://cafebazaar.ir/app/com.evmevik.farkhani.bazaar/?l=fa"));
    }

    @Test
    public void sendWithNoMailAppKeepsTheArticleOpen() {
        // With activity checks on, Robolectric refuses to start an intent that no activity
        // resolves, and nothing here handles mail. The click therefore has to absorb that failure
        // rather than throw out of performClick, record no start and leave the article open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (Class<? extends Activity> cls : List.of(Activity_Article_KneePain_Treatment_06_Home_Therapy.class,
                Activity_Article_KneePain_Treatment_07_Shockwave_Therapy.class)) {
            Activity article = Screens.open(cls);
            article.findViewById(R.id.btnSendArticle).performClick();
            assertNull(cls.getName(), started(article));
            assertFalse(cls.getName(), article.isFinishing());
        }
    }

    @Test
    public void mainArticlesReturnToTheMainTabAndTreatmentArticlesToTheTreatmentTab() throws Exception {
        Activity_Article_BackPain_Main_01_Spine main = Screens.open(Activity_Article_BackPain_Main_01_Spine.class);
        main.onBackPressed();
        Intent back = started(main);
        assertOpens(Fragment_Activity_BackPain.class, back);
        // Page 1 of the section is its main-article tab.
        assertEquals(1, currentPage(back));

        Activity_Article_KneePain_Treatment_01_Drug_Therapy treatment =
                Screens.open(Activity_Article_KneePain_Treatment_01_Drug_Therapy.class);
        treatment.findViewById(R.id.ivBackButton).performClick();
        back = started(treatment);
        assertOpens(Fragment_Activity_KneePain.class, back);
        // The return extra names the article, and the section maps that name to its treatment tab,
        // page 0.
        assertEquals("Article_KneePain_Treatment_01_Drug_Therapy", back.getStringExtra("Return_From_Which_Activity"));
        assertEquals(0, currentPage(back));
        assertTrue(treatment.isFinishing());
    }

    /**
     * Builds the activity named in the intent's component and passes the intent, so its extras
     * take effect during setup. It then returns the pager's current page.
     */
    private static int currentPage(Intent intent) throws Exception {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity section = Robolectric.buildActivity(cls, intent).setup().get();
        return ((ViewPager) section.findViewById(R.id.vpPager)).getCurrentItem();
    }
}
