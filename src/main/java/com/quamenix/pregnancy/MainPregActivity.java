/*
 * Runs the app's main screen around three fields: lmp, daysPregnant and week. readDate derives
 * them from the date saved in TinyDB, and every view, dialog, mood query and alarm reads them.
 * onCreate binds the four tab pages, header, drawer and ad, loads the localized week list, and
 * wires clicks to helpers such as writePost, openProfile, share and showDialog. onResume refreshes
 * the profile header and the forum, sends the user to the intro until a date exists, then redraws
 * the progress, week card and moods and reschedules reminders. Forum posts load from Firestore
 * into posts and are filtered into shownPosts, which PostAdapter shows and the like and open
 * callbacks index.
 */
package com.quamenix.pregnancy;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.quamenix.pregnancy.activities.AddPostActivity;
import com.quamenix.pregnancy.activities.AnswerThePostActivity;
import com.quamenix.pregnancy.activities.BaseActivity;
import com.quamenix.pregnancy.activities.FullImageActivity;
import com.quamenix.pregnancy.activities.LoginActivity;
import com.quamenix.pregnancy.activities.My_Post_Activity;
import com.quamenix.pregnancy.activities.ProfileScreenActivity;
import com.quamenix.pregnancy.activities.ToolsActivity;
import com.quamenix.pregnancy.adapter.MoodPercentageAdapter;
import com.quamenix.pregnancy.adapter.MoodsAdapter;
import com.quamenix.pregnancy.adapter.PostAdapter;
import com.quamenix.pregnancy.config.Config;
import com.quamenix.pregnancy.config.SharedPreferencesHelper;
import com.quamenix.pregnancy.databinding.BackviewBinding;
import com.quamenix.pregnancy.databinding.CustomdialogBinding;
import com.quamenix.pregnancy.databinding.DialogDecidePostBinding;
import com.quamenix.pregnancy.databinding.ExistinguserviewBinding;
import com.quamenix.pregnancy.databinding.ForumviewBinding;
import com.quamenix.pregnancy.databinding.HeaderBinding;
import com.quamenix.pregnancy.databinding.HeaderactionsBinding;
import com.quamenix.pregnancy.databinding.HeaderbuttonsBinding;
import com.quamenix.pregnancy.databinding.ItemBinding;
import com.quamenix.pregnancy.databinding.LayoutAdBinding;
import com.quamenix.pregnancy.databinding.LinksviewBinding;
import com.quamenix.pregnancy.databinding.SettingsdialogBinding;
import com.quamenix.pregnancy.databinding.WeeksviewBinding;
import com.quamenix.pregnancy.databinding.WhatsappdialogBinding;
import com.quamenix.pregnancy.helper.NotificationCallBack;
import com.quamenix.pregnancy.helper.PostInterface;
import com.quamenix.pregnancy.model.Mood;
import com.quamenix.pregnancy.model.Post;
import com.quamenix.pregnancy.model.UserMood;

import org.simpleframework.xml.core.Persister;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The main screen: the tabs pregnancy progress, this week, forum and add-ons under the header
 * actions, the drawer, and the daily tip, baby messages, settings and other-apps dialogs. Splash
 * opens it with the remote config extras, the reminders' notifications with isDailyNotification or
 * isWeeklyNotification.
 */
public class MainPregActivity extends BaseActivity implements MoodsAdapter.MoodSelected, PostInterface, NotificationCallBack {
    /**
     * Request code for ToolsActivity, matched in onActivityResult to know a result came from the
     * tools screen.
     */
    private static final int TOOLS_REQUEST = 1;

    private TinyDB tinydb;
    private FirebaseFirestore db;
    private Bundle extras;
    private ExistinguserviewBinding existing;
    private WeeksviewBinding weeks;
    private ForumviewBinding forum;
    private HeaderBinding header;
    private DrawerLayout drawer;
    private ArrayList<Week> weekList;
    /**
     * Set by readDate: lmp is the start from PregnancyHelper.getLmp, daysPregnant counts from it
     * to now, and week comes from that count. All three go stale until readDate runs again.
     */
    private long lmp;
    private int daysPregnant, week;
    /**
     * Both lists are final and refilled in place. shownPosts is the list handed to postAdapter, so
     * filterPosts edits it and then notifies the adapter.
     */
    private final ArrayList<Post> posts = new ArrayList<>(), shownPosts = new ArrayList<>();
    private PostAdapter postAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainpregnancy);
        tinydb = new TinyDB(this);
        db = FirebaseFirestore.getInstance();
        // An intent without extras gets an empty Bundle, so every later read returns null, false
        // or 0 instead of throwing.
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        existing = ExistinguserviewBinding.bind(findViewById(R.id.existingUser));
        weeks = WeeksviewBinding.bind(findViewById(R.id.weeksView));
        forum = ForumviewBinding.bind(findViewById(R.id.forumsView));
        LinksviewBinding links = LinksviewBinding.bind(findViewById(R.id.linksView));
        HeaderactionsBinding actions = HeaderactionsBinding.bind(findViewById(R.id.toolbar));
        HeaderbuttonsBinding buttons = HeaderbuttonsBinding.bind(findViewById(R.id.toolbar2));
        // With attachToParent set to true, the ad layout is added to the container at once, and
        // the AdView inside then starts loading a fresh request.
        LayoutAdBinding ad = LayoutAdBinding.inflate(getLayoutInflater(), findViewById(R.id.container), true);
        ((AdView) ad.adLayout.findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        drawer = findViewById(R.id.drawer_layout);
        // Week entries are read once here; currentWeek and showBabyMessages index this list by
        // week number.
        weekList = readData(Weeks.class, R.raw.weeks_ar, R.raw.weeks_es, R.raw.weeks_en).getWeeksList();

        buttons.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Page order must match tab order: 0 is progress, 1 this week, 2 the forum, 3
                // add-ons. Every other page is hidden.
                View[] tabs = {existing.getRoot(), weeks.getRoot(), forum.getRoot(), links.getRoot()};
                for (int i = 0; i < tabs.length; i++) {
                    tabs[i].setVisibility(i == tab.getPosition() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        existing.dailyTips.setOnClickListener(v -> showDailyTip());
        // Tab 1 is the this-week page, so selecting it fires the tab listener above.
        existing.goToWeekDetails.setOnClickListener(v -> buttons.tabLayout.getTabAt(1).select());
        existing.changeToHijri.setOnClickListener(v -> setHijri(true));
        existing.changeToGregorian.setOnClickListener(v -> setHijri(false));

        weeks.shareweek.setOnClickListener(v -> share(currentWeek().getWeekTitle() + "\n" + currentWeek().getWeekInfo()));
        weeks.floatingBabyMsg.setOnClickListener(v -> showBabyMessages());
        weeks.modesRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        weeks.modesRcv.setAdapter(new MoodsAdapter(this));
        weeks.moodPercentRcv.setLayoutManager(new LinearLayoutManager(this));

        postAdapter = new PostAdapter(shownPosts, this, this, this);
        forum.idRVCourses.setLayoutManager(new MyCustomLinearLayoutManager(this));
        forum.idRVCourses.setAdapter(postAdapter);
        // The spinner stops as soon as the query starts, not when it finishes; loadPosts updates
        // the list on its own later.
        forum.swipeRefresh.setOnRefreshListener(() -> {
            loadPosts();
            forum.swipeRefresh.setRefreshing(false);
        });
        forum.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit and refilters the posts already loaded, without a new query.
                filterPosts();
            }
        });
        forum.addPost.setOnClickListener(v -> writePost());
        forum.floatingActionButton.setOnClickListener(v -> writePost());
        forum.camera.setOnClickListener(v -> writePost());
        forum.profileImage.setOnClickListener(v -> openProfile());
        forum.navigation.setOnClickListener(v -> drawer.openDrawer(GravityCompat.START));
        // This is asynchronous: PregnancyHelper.key is set only once the document arrives and
        // exists, so anything that reads it earlier sees its previous value.
        db.collection("ServerKey").document("FkT2pQg8TPanOrSm1HVH").get().addOnSuccessListener(doc -> {
            if (doc.exists()) {
                PregnancyHelper.key = String.valueOf(doc.get("key"));
            }
        });

        // Set only when the launching intent carries it; otherwise the add-ons web view stays
        // empty.
        String addOnsPageURL = extras.getString("addOnsPageURL");
        if (addOnsPageURL != null) {
            links.webView1.loadUrl(addOnsPageURL);
        }

        actions.sharebtn.setOnClickListener(v -> share(getString(R.string.share_app, getPackageName())));
        // Opens the store listing of this package through the market scheme.
        actions.rate.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))));
        actions.profileView.setOnClickListener(v -> openProfile());
        actions.postView.setOnClickListener(v -> writePost());
        actions.ourapps.setOnClickListener(v -> {
            BackviewBinding backview = BackviewBinding.inflate(getLayoutInflater());
            Dialog dialog = showDialog(backview.getRoot());
            backview.btn.setOnClickListener(b -> dialog.dismiss());
        });
        actions.settingsIcon.setOnClickListener(v -> showSettings());
        // Must run before onResume, which fills the header binding created here.
        setUpDrawer();

        // Computed here as well as in onResume because the notification dialogs just below need
        // daysPregnant and week before onResume has run.
        readDate();
        // Either the boolean extra or the string "1" opens the dialog, so both forms of launch
        // intent work.
        if (extras.getBoolean("isDailyNotification") || "1".equals(extras.getString("isNotification"))) {
            showDailyTip();
        }
        if (extras.getBoolean("isWeeklyNotification") || "1".equals(extras.getString("isWeekNotification"))) {
            showBabyMessages();
        }
    }

    /**
     * Shows the saved date's numbers, this week, the moods and the feed anew, e.g. after the intro.
     * Until a date is saved nothing can be worked out, so the intro asks for it each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferencesHelper user = new SharedPreferencesHelper(this);
        header.profileName.setText(user.getString("name", ""));
        header.profileAddress.setText(user.getString("email", ""));
        Glide.with(this).load(user.getString("dp", "")).placeholder(R.drawable.ic_profile).into(header.circleView);
        // Posts load before the date check, so the forum refreshes even while the intro is
        // pending.
        loadPosts();
        // 0 means no date is saved yet. The return skips everything below, since all of it needs
        // lmp and week.
        if (tinydb.getLong("PREF_ENTERED_DATE") == 0) {
            startActivity(new Intent(this, MyCustomAppIntro.class));
            return;
        }
        // Read again because the intro or the settings may have changed the saved date or its type
        // since onCreate.
        readDate();
        showProgress();
        Week current = currentWeek();
        weeks.weekTitle.setText(current.getWeekTitle());
        weeks.babyDetails.setText(current.getWeekInfo());
        weeks.weekHint.setText(current.getWeekHint());
        // The week's image name becomes a drawable resource Uri of this package for Glide.
        Glide.with(this).load(Uri.parse("android.resource://" + getPackageName() + "/drawable/" + current.getBabyImageUrl()))
                .placeholder(R.drawable.babythumb).into(weeks.fetusimg);
        showMoods();
        // Runs on every resume, so changed toggles and a new week take effect; the alarms are
        // registered again each time.
        setReminders();
    }

    private void readDate() {
        // The saved date and its type (0 or 1, as showSettings writes it) go through getLmp.
        // daysPregnant is then counted up to the current time, and week is derived from it.
        lmp = PregnancyHelper.getLmp(tinydb.getLong("PREF_ENTERED_DATE"), tinydb.getInt("PREF_DATE_TYPE"));
        daysPregnant = PregnancyHelper.getDaysPregnant(lmp, System.currentTimeMillis());
        week = PregnancyHelper.getWeek(daysPregnant);
    }

    private void showProgress() {
        existing.currentWeekLabel.setText(getString(R.string.week) + " " + week);
        existing.numOfWeeks.setText(String.valueOf(week));
        existing.weekDayNumTxt.setText(String.valueOf(PregnancyHelper.getWeekDay(daysPregnant)));
        existing.numOfDaysText.setText(getString(R.string.daystogo, daysPregnant, PregnancyHelper.getDaysToGo(daysPregnant)));
        existing.monthsText.setText(String.valueOf(PregnancyHelper.getMonth(daysPregnant)));
        long due = PregnancyHelper.getDueDate(lmp);
        existing.expectedDateOfBirth.setText(DateFormat.getDateInstance(DateFormat.LONG).format(new Date(due)));
        // The bar's scale is the whole pregnancy in days, so its progress is the share of days
        // already passed.
        existing.seekBar.setMax(PregnancyHelper.PREGNANCY_DAYS);
        existing.seekBar.setProgress(daysPregnant);
        // "%tY" applied to the due time as a long prints its four-digit year.
        existing.textView8.setText(String.format(Locale.getDefault(), "%tY", due));
        existing.hijriYearText.setText(String.valueOf(PregnancyHelper.getHijriYear(due)));
        // Only one of the two year views is visible, picked by the saved calendar choice.
        boolean hijri = tinydb.getBoolean("PREF_HIJRI");
        existing.gregorianYear.setVisibility(hijri ? View.GONE : View.VISIBLE);
        existing.hijriYear.setVisibility(hijri ? View.VISIBLE : View.GONE);
    }

    private void setHijri(boolean hijri) {
        // Saves the choice first, since showProgress reads it back from TinyDB.
        tinydb.putBoolean("PREF_HIJRI", hijri);
        showProgress();
    }

    /** Reads a data file of the app's language (Arabic, Spanish, else English) with Simple XML. */
    private <T> T readData(Class<T> type, int ar, int es, int en) {
        String language = PregnancyHelper.getLocaleString();
        // Any locale other than "ar" or "es" falls back to the English file.
        try (InputStream in = getResources().openRawResource(language.equals("ar") ? ar : language.equals("es") ? es : en)) {
            return new Persister().read(type, in);
        } catch (Exception e) {
            // A missing or malformed file becomes an unchecked exception, so the screen fails at
            // once instead of running with null.
            throw new IllegalStateException(e);
        }
    }

    /** This week's entry; a week past the file's last shows the last. */
    private Week currentWeek() {
        // Weeks count from 1 and the list from 0. For example, week 45 with 42 entries gives min
        // 42, index 41, the last entry.
        return weekList.get(Math.min(week, weekList.size()) - 1);
    }

    private void share(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
    }

    private Dialog showDialog(View content) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(content);
        dialog.show();
        // Called after show(). It stretches the dialog to the screen width while its height
        // follows the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /** The tip of the day: the file's tips in turn by the day of pregnancy. */
    private void showDailyTip() {
        ArrayList<Day> tips = readData(Days.class, R.raw.dailytips_ar, R.raw.dailytips_es, R.raw.dailytips_en).getDaysList();
        // floorMod cycles through the tips and never yields a negative index. With 280 tips, day
        // 300 shows tip 20 and day -1 shows tip 279.
        Day tip = tips.get(Math.floorMod(daysPregnant, tips.size()));
        CustomdialogBinding tipView = CustomdialogBinding.inflate(getLayoutInflater());
        tipView.dailyTipsTxt.setText(tip.getDayTitle() + "\n\n" + tip.getDayInfo());
        Dialog dialog = showDialog(tipView.getRoot());
        tipView.closeTip.setOnClickListener(v -> dialog.dismiss());
    }

    /** The baby's message of each week so far, with the date that week began. */
    private void showBabyMessages() {
        // Capped the same way as currentWeek, so a week past the list's end cannot index beyond
        // it.
        int count = Math.min(week, weekList.size());
        String[] message = new String[count], time = new String[count], label = new String[count];
        for (int i = 0; i < count; i++) {
            message[i] = weekList.get(i).getBabyMessage();
            // Week i+1 began i*7 days after lmp. For example, i = 2 gives the start of week 3, 14
            // days in.
            time[i] = DateFormat.getDateInstance().format(new Date(PregnancyHelper.addDays(lmp, i * 7)));
            label[i] = getString(R.string.week) + " " + (i + 1);
        }
        WhatsappdialogBinding messages = WhatsappdialogBinding.inflate(getLayoutInflater());
        messages.messageGrid.setAdapter(new MessageAdapter(this, message, time, label));
        Dialog dialog = showDialog(messages.getRoot());
        messages.closeDialog.setOnClickListener(v -> dialog.dismiss());
        messages.closeCardView.setOnClickListener(v -> dialog.dismiss());
    }

    /** The signed-in uid, else an id this app keeps for its votes. */
    private String voterId() {
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            return FirebaseAuth.getInstance().getCurrentUser().getUid();
        }
        // The generated id is stored when first needed and reused later, so a guest's votes keep
        // the same voter across launches.
        if (tinydb.getString("PREF_VOTER_ID").isEmpty()) {
            tinydb.putString("PREF_VOTER_ID", UUID.randomUUID().toString());
        }
        return tinydb.getString("PREF_VOTER_ID");
    }

    @Override
    public void moodSelected(int pos) {
        String voter = voterId();
        // The document id joins voter and week, so each voter has at most one vote per week, and
        // choosing again overwrites it. The moods are redrawn once the write completes, whether it
        // succeeded or not.
        db.collection("UserMood").document(voter + "_" + week).set(new UserMood(voter, week, pos))
                .addOnCompleteListener(task -> showMoods());
    }

    /** Counts this week's votes by mood and shows them with the voter's own mood. */
    private void showMoods() {
        String voter = voterId();
        // Only this week's votes are fetched; the counting happens on the device.
        db.collection("UserMood").whereEqualTo("week", week).get().addOnSuccessListener(result -> {
            List<Mood> moods = Config.addAllMoods(this);
            int[] sums = new int[moods.size()], percentage = new int[moods.size()];
            UserMood mine = null;
            for (DocumentSnapshot doc : result.getDocuments()) {
                UserMood vote = doc.toObject(UserMood.class);
                // A vote's mood is the position stored by moodSelected and serves as an index into
                // the mood list.
                sums[vote.getMood()]++;
                if (vote.getUid().equals(voter)) {
                    mine = vote;
                }
            }
            for (int i = 0; i < sums.length; i++) {
                // Each figure is an integer percentage of all votes, truncated: 3 of 8 votes gives
                // 300/8 = 37, so the figures can add up to less than 100. The empty check avoids
                // dividing by zero.
                percentage[i] = result.isEmpty() ? 0 : sums[i] * 100 / result.size();
            }
            // If the voter has no vote of their own, the prompt is shown instead of the current
            // mood's name.
            weeks.myMoodTxt.setText(mine == null ? getString(R.string.my_mood_this_week)
                    : getString(R.string.your_current_mood) + " " + moods.get(mine.getMood()).getName());
            weeks.moodPercentRcv.setAdapter(new MoodPercentageAdapter(this, percentage, mine, sums, result.size()));
        });
    }

    /** Creates the reminders' channels and schedules, or cancels, each reminder as set. */
    private void setReminders() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        // Both channels are created on every call; creating a channel again with an existing id
        // does not make a second one.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder("Daily_Notification", NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(getString(R.string.daily_notification_txt)).build());
        manager.createNotificationChannel(new NotificationChannelCompat.Builder("Weekly_Notification", NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(getString(R.string.weekly_notification_txt)).build());
        // The saved flags mean "off", so a reminder stays on by default until the user turns it
        // off.
        setAlarm(TimeAlarm.class, 1, !tinydb.getBoolean("PREF_DAILY_OFF"));
        setAlarm(WeeklyTimeAlarm.class, 7, !tinydb.getBoolean("PREF_WEEKLY_OFF"));
    }

    /** Repeats the receiver every period days at 9:00, from the next day a period of the pregnancy begins. */
    private void setAlarm(Class<?> receiver, int period, boolean on) {
        Context app = getApplicationContext();
        // Both alarms use request code 0 but different receiver classes, so their PendingIntents
        // differ and neither replaces the other. Building the same intent again here is what lets
        // cancel find the scheduled alarm.
        PendingIntent alarm = PendingIntent.getBroadcast(app, 0, new Intent(app, receiver).putExtra("key", 1),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(ALARM_SERVICE);
        if (on) {
            // The first run falls on the next multiple of period days after lmp, plus nine hours.
            // With 45 days and period 7: 45 / 7 = 6, plus 1, times 7 gives day 49. With period 1
            // it gives day 46.
            long first = PregnancyHelper.addDays(lmp, (daysPregnant / period + 1) * period) + 9 * AlarmManager.INTERVAL_HOUR;
            // RTC_WAKEUP wakes the device at that wall-clock time, and the alarm then repeats
            // every period days.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, first, period * AlarmManager.INTERVAL_DAY, alarm);
        } else {
            alarmManager.cancel(alarm);
        }
    }

    private void showSettings() {
        SettingsdialogBinding settings = SettingsdialogBinding.inflate(getLayoutInflater());
        // Same order as the display names below, so one spinner position indexes both arrays.
        String[] languages = {"en", "ar", "es"};
        settings.languageSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, new String[]{"English", "العربية", "Español"}));
        // indexOf returns -1 for any other locale, which max turns into English at position 0.
        settings.languageSpinner.setSelection(Math.max(0, Arrays.asList(languages).indexOf(PregnancyHelper.getLocaleString())));
        (tinydb.getBoolean("PREF_HIJRI") ? settings.hijriBtn : settings.gregorianBtn).setChecked(true);
        settings.dailyToggleButton.setChecked(!tinydb.getBoolean("PREF_DAILY_OFF"));
        settings.weeklyToggleButton.setChecked(!tinydb.getBoolean("PREF_WEEKLY_OFF"));
        settings.forumToggleButton.setChecked(tinydb.getBoolean("MY_PREF_FORUMALARMOPTION"));
        (tinydb.getInt("PREF_DATE_TYPE") == 1 ? settings.checkBox2 : settings.checkBox1).setChecked(true);
        Dialog dialog = showDialog(settings.getRoot());
        // Closes the settings and reopens the intro so the date can be entered again.
        settings.checkBox3.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(this, MyCustomAppIntro.class));
        });
        settings.saveSettingsBtn.setOnClickListener(v -> {
            tinydb.putString("PREF_LOCALE", languages[settings.languageSpinner.getSelectedItemPosition()]);
            tinydb.putBoolean("PREF_HIJRI", settings.hijriBtn.isChecked());
            tinydb.putBoolean("PREF_DAILY_OFF", !settings.dailyToggleButton.isChecked());
            tinydb.putBoolean("PREF_WEEKLY_OFF", !settings.weeklyToggleButton.isChecked());
            tinydb.putBoolean("MY_PREF_FORUMALARMOPTION", settings.forumToggleButton.isChecked());
            // Writes 1 when checkBox2 is checked and 0 otherwise, the same mapping used to check
            // the boxes on opening.
            tinydb.putInt("PREF_DATE_TYPE", settings.checkBox2.isChecked() ? 1 : 0);
            dialog.dismiss();
            // Recreating rebuilds the activity so the new language and settings apply across the
            // screen.
            recreate();
        });
    }

    /** The drawer: the user's header, then Tools, Profile, My posts and Settings. */
    private void setUpDrawer() {
        ListView drawerList = findViewById(R.id.drawer_list);
        header = HeaderBinding.inflate(getLayoutInflater(), drawerList, false);
        // The header takes ListView position 0, so the four rows sit at positions 1 to 4. Passing
        // false keeps the header from being selected.
        drawerList.addHeaderView(header.getRoot(), null, false);
        int[][] rows = {{R.string.tools_title, R.drawable.week_month_bag}, {R.string.profile_header, R.drawable.mom_icon},
                {R.string.my_posts, R.drawable.forum_icon}, {R.string.settings, R.drawable.settings_icon}};
        // Each row pairs a string resource with an icon. The layout id 0 goes unused because
        // getView inflates ItemBinding itself.
        drawerList.setAdapter(new ArrayAdapter<int[]>(this, 0, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ItemBinding item = ItemBinding.inflate(getLayoutInflater(), parent, false);
                item.itemText.setText(rows[position][0]);
                item.imageView.setImageResource(rows[position][1]);
                return item.getRoot();
            }
        });
        drawerList.setOnItemClickListener((parent, view, position, id) -> {
            drawer.closeDrawers();
            // Positions count the header, so Tools is 1 and Settings is 4.
            if (position == 1) {
                // Started for a result so onActivityResult can react to what was chosen there.
                startActivityForResult(new Intent(this, ToolsActivity.class), TOOLS_REQUEST);
            } else if (position == 2) {
                openProfile();
            } else if (position == 3) {
                startActivity(new Intent(this, My_Post_Activity.class));
            } else if (position == 4) {
                showSettings();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a tools result with showChineseCal set to true opens the image; a result without
        // data is ignored.
        if (requestCode == TOOLS_REQUEST && data != null && data.getBooleanExtra("showChineseCal", false)) {
            // The image is passed as a resource Uri built from the drawable's id.
            startActivity(new Intent(this, FullImageActivity.class)
                    .putExtra("pic", "android.resource://" + getPackageName() + "/" + R.drawable.chinese));
        }
    }

    private boolean signedIn() {
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }

    private void openProfile() {
        // Guests go to the login screen instead of the profile.
        startActivity(new Intent(this, signedIn() ? ProfileScreenActivity.class : LoginActivity.class));
    }

    /** Opens AddPostActivity when signed in, else the prompt to sign in. */
    private void writePost() {
        if (signedIn()) {
            // The autoApprovePosts launch extra is passed on, and is false when missing.
            startActivity(new Intent(this, AddPostActivity.class).putExtra("autoApprovePosts", extras.getBoolean("autoApprovePosts")));
            return;
        }
        DialogDecidePostBinding decide = DialogDecidePostBinding.inflate(getLayoutInflater());
        Dialog dialog = showDialog(decide.getRoot());
        decide.btnLogin.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(this, LoginActivity.class));
        });
        // Continuing as a guest only closes the prompt; no post is written.
        decide.btnGuest.setOnClickListener(v -> dialog.dismiss());
        decide.btnClose.setOnClickListener(v -> dialog.dismiss());
    }

    /** The approved posts of the language's forum, newest first, at most forumLimit when it is set. */
    @SuppressWarnings("unchecked")
    private void loadPosts() {
        // The collection name is the locale string plus "Post", so each language has its own
        // forum, and only posts with status true are kept. Filtering on status while ordering by
        // timestamp needs a composite index in Firestore.
        Query query = db.collection(PregnancyHelper.getLocaleString() + "Post").whereEqualTo("status", true)
                .orderBy("timestamp", Query.Direction.DESCENDING);
        // A missing or non-positive forumLimit means no limit.
        if (extras.getLong("forumLimit") > 0) {
            query = query.limit(extras.getLong("forumLimit"));
        }
        query.get().addOnSuccessListener(result -> {
            // The list is rebuilt from scratch on every load, so likes and new posts replace the
            // old copies.
            posts.clear();
            for (DocumentSnapshot doc : result.getDocuments()) {
                Map<String, Object> d = doc.getData();
                // answers and views may be stored as any numeric type, so they pass through Number
                // before intValue. The timestamp is kept both as display text and raw.
                posts.add(new Post((String) d.get("description"), (String) d.get("imageUrl"), true, (String) d.get("uid"), doc.getId(),
                        (String) d.get("personName"), (String) d.get("personImage"), ((Number) d.get("answers")).intValue(),
                        ((Number) d.get("views")).intValue(), (ArrayList<String>) d.get("array"),
                        new SimpleDateFormat("dd-MMM-yyyy  h:mm a", Locale.ENGLISH).format(doc.getDate("timestamp")),
                        (ArrayList<String>) d.get("notificationarray"), doc.getTimestamp("timestamp")));
            }
            // Hides the first-load spinner once any result arrives.
            forum.idProgressBar.setVisibility(View.GONE);
            filterPosts();
        });
    }

    /** Shows the loaded posts whose text holds the search text, in any case. */
    private void filterPosts() {
        // Lower-cased in the default locale, like each description, so matching ignores case; an
        // empty search keeps every post.
        String text = forum.search.getText().toString().toLowerCase();
        shownPosts.clear();
        for (Post post : posts) {
            // valueOf turns a null description into "null" instead of throwing.
            if (String.valueOf(post.getDescription()).toLowerCase().contains(text)) {
                shownPosts.add(post);
            }
        }
        // A full refresh, since the filtered list may have changed anywhere.
        postAdapter.notifyDataSetChanged();
    }

    @Override
    public void like_click(int position) {
        // Guests only get a message, because a like needs a uid.
        if (!signedIn()) {
            Toast.makeText(this, getString(R.string.forum_login_required), Toast.LENGTH_SHORT).show();
            return;
        }
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The position comes from the adapter, so it indexes shownPosts, not posts.
        Post post = shownPosts.get(position);
        boolean liked = post.getArray() != null && post.getArray().contains(uid);
        // Toggles the like: the uid is removed if the post's array holds it and added otherwise.
        // arrayUnion and arrayRemove change the array on the server without rewriting the rest of
        // the post. Posts reload after the update, whatever its outcome.
        db.collection(PregnancyHelper.getLocaleString() + "Post").document(post.getPost_id())
                .update("array", liked ? FieldValue.arrayRemove(uid) : FieldValue.arrayUnion(uid))
                .addOnCompleteListener(task -> loadPosts());
    }

    @Override
    public void post_click(int position) {
        Post post = shownPosts.get(position);
        Intent intent = new Intent(this, AnswerThePostActivity.class);
        intent.putExtra("post_id", post.getPost_id());
        intent.putExtra("post_view", post.getViews());
        intent.putExtra("post_answer", post.getAnswers());
        intent.putExtra("post_person_name", post.getPersonName());
        intent.putExtra("post_description", post.getDescription());
        intent.putExtra("post_image_url", post.getImageUrl());
        intent.putExtra("post_person_image", post.getPersonImage());
        intent.putExtra("post_time", post.getPostTime());
        intent.putExtra("user_id", post.getUid());
        intent.putStringArrayListExtra("arrayList", post.getArray());
        intent.putStringArrayListExtra("notificationArray", post.getNotificationArray());
        intent.putExtra("autoApprovePosts", extras.getBoolean("autoApprovePosts"));
        // The interstitial flag is read from the extra postAnswerInterstitial and passed on under
        // a different name.
        intent.putExtra("showPostAnswerInterstitial", extras.getBoolean("postAnswerInterstitial"));
        startActivity(intent);
    }

    @Override
    public void sendNotification(ArrayList<String> tokenArray) {
    }
}
