/*
 * Defines a fixed set of navigation destinations, each a nested subclass holding one shared ITEM
 * that pairs a route string, a title and the filled and outlined styles of one Material icon.
 * Callers read the public final fields directly. Nothing here looks items up by route, so keeping
 * routes distinct is left to whoever adds a subclass. Each ITEM is built in its class's static
 * initializer, so its icons are fetched the first time that subclass is used.
 */
package ui.components;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AssignmentKt;
import androidx.compose.material.icons.filled.AutoAwesomeKt;
import androidx.compose.material.icons.filled.BarChartKt;
import androidx.compose.material.icons.filled.CalendarMonthKt;
import androidx.compose.material.icons.filled.CardGiftcardKt;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material.icons.filled.FormatListBulletedKt;
import androidx.compose.material.icons.filled.NotificationsKt;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.material.icons.filled.ScheduleKt;
import androidx.compose.material.icons.filled.StarKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Abstract, so instances come from subclasses such as the nested ones below. Every field is fixed
 * at construction.
 */
@StabilityInferred(parameters = 1)
public abstract class NavItem {
    /**
     * A lowercase identifier. Each nested item uses a different one, such as "home" or
     * "shift_home".
     */
    public final String route;
    /**
     * Label text, which the nested items supply as Unicode-escaped literals.
     */
    public final String title;
    /**
     * Filled and outlined styles of one icon. Each nested item takes both from the same Material
     * icon name in Icons.Filled and Icons.Outlined, so the two differ only in style.
     */
    public final ImageVector filledIcon;
    public final ImageVector outlinedIcon;

    /**
     * Stores the arguments as given with no checks, so null or duplicate values pass through
     * unchanged.
     */
    public NavItem(
            String route,
            String title,
            ImageVector filledIcon,
            ImageVector outlinedIcon) {
        this.route = route;
        this.title = title;
        this.filledIcon = filledIcon;
        this.outlinedIcon = outlinedIcon;
    }

    @StabilityInferred(parameters = 1)
    public static final class CheckinItem extends NavItem {
        /**
         * Shared instance for route "checkin" with the CheckCircle icon. The outlined getter is
         * written fully qualified because its class has the same simple name as the imported
         * filled one, and every item below follows this pattern.
         */
        public static final CheckinItem ITEM = new CheckinItem(
                "checkin",
                "\u6253\u5361",
                CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE),
                androidx.compose.material.icons.outlined.CheckCircleKt.getCheckCircle(Icons.Outlined.INSTANCE));

        /**
         * Public, so other instances with different values can be created. ITEM is the only one
         * defined here.
         */
        public CheckinItem(String route, String title, ImageVector filledIcon, ImageVector outlinedIcon) {
            super(route, title, filledIcon, outlinedIcon);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class HomeItem extends NavItem {
        /**
         * Shared instance for route "home" with the FormatListBulleted icon in both styles.
         */
        public static final HomeItem ITEM = new HomeItem(
                "home",
                "\u5217\u8868",
                FormatListBulletedKt.getFormatListBulleted(Icons.Filled.INSTANCE),
                androidx.compose.material.icons.outlined.FormatListBulletedKt.getFormatListBulleted(Icons.Outlined.INSTANCE));

        public HomeItem(String route, String title, ImageVector filledIcon, ImageVector outlinedIcon) {
            super(route, title, filledIcon, outlinedIcon);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class TodoItem extends NavItem {
        public static final TodoItem ITEM = new TodoItem(
                "todo",
                "\u5f85\u529e",
                AssignmentKt.getAssignment(Icons.Filled.INSTANCE),
                androidx.compose.material.icons.outlined.AssignmentKt.getAssignment(Icons.Outlined.INSTANCE));

        public TodoItem(String route, String title, ImageVector filledIcon, ImageVector outlinedIcon) {
            super(route, title, filledIcon, outlinedIcon);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class CapsuleHomeItem extends NavItem {
        /**
         * Shared instance for route "capsule_home" with the AutoAwesome icon in both styles.
         */
        public static final CapsuleHomeItem ITEM = new CapsuleHomeItem(
                "capsule_home",
                "\u80f6\u56ca",
                AutoAwesomeKt.getAutoAwesome(Icons.Filled.INSTANCE),
                androidx.compose.material.icons.outlined.AutoAwesomeKt.getAutoAwesome(Icons.Outlined.INSTANCE));

        public CapsuleHomeItem(String route, String title, ImageVector filledIcon, ImageVector outlinedIcon) {
            super(route, title, filledIcon, outlinedIcon);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class DataAnalysisItem extends NavItem {
        /**
         * Shared instance for route "data_analysis" with the BarChart icon in both styles.
         */
        public static final DataAnalysisItem ITEM = new DataAnalysisItem(
                "data_analysis",
                "\u6570\u636e",
                BarChartKt.getBarChart(Icons.Filled.INSTANCE),
                androidx.compose.material.icons.outlined.BarChartKt.getBarChart(Icons.Outlined.INSTANCE));

        public DataAnalysisItem(String route, String title, ImageVector filledIcon, ImageVector outlinedIcon) {
            super(route, title, filledIcon, outlinedIcon);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class ReminderSettingsItem extends NavItem {
        /**
         * Shared instance for route "reminder_settings" with the Notifications icon in both
         * styles.
         */
        public static final ReminderSettingsItem ITEM = new ReminderSettingsItem(
                "reminder_settings",
                "\u63d0\u9192",
                NotificationsKt.getNotifications(Icons.Filled.INSTANCE),
                androidx.compose.material.icons.outlined.NotificationsKt.getNotifications(Icons.Outlined.INSTANCE));

        public ReminderSettingsItem(String route, String title, ImageVector filledIcon, ImageVector outlinedIcon) {
            super(route, title, filledIcon, outlinedIcon);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class KidHomeItem extends NavItem {
        /**
         * Shared instance for route "kid_home" with the Star icon in both styles.
         */
        public static final KidHomeItem ITEM = new KidHomeItem(
                "kid_home",
                "\u4e60\u60ef",
                StarKt.getStar(Icons.Filled.INSTANCE),
                androidx.compose.material.icons.outlined.StarKt.getStar(Icons.Outlined.INSTANCE));

        public KidHomeItem(String route, String title, ImageVector filledIcon, ImageVector outlinedIcon) {
            super(route, title, filledIcon, outlinedIcon);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class GiftHomeItem extends NavItem {
        /**
         * Shared instance for route "gift_home" with the CardGiftcard icon in both styles.
         */
        public static final GiftHomeItem ITEM = new GiftHomeItem(
                "gift_home",
                "\u4eba\u60c5",
                CardGiftcardKt.getCardGiftcard(Icons.Filled.INSTANCE),
                androidx.compose.material.icons.outlined.CardGiftcardKt.getCardGiftcard(Icons.Outlined.INSTANCE));

        public GiftHomeItem(String route, String title, ImageVector filledIcon, ImageVector outlinedIcon) {
            super(route, title, filledIcon, outlinedIcon);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class MoodRecordItem extends NavItem {
        /**
         * Shared instance for route "mood_record" with the Favorite icon. Its title is the only
         * one built from two escaped groups joined by a separator character.
         */
        public static final MoodRecordItem ITEM = new MoodRecordItem(
                "mood_record",
                "\u5fc3\u60c5\u00b7\u7b14\u8bb0",
                FavoriteKt.getFavorite(Icons.Filled.INSTANCE),
                androidx.compose.material.icons.outlined.FavoriteKt.getFavorite(Icons.Outlined.INSTANCE));

        public MoodRecordItem(String route, String title, ImageVector filledIcon, ImageVector outlinedIcon) {
            super(route, title, filledIcon, outlinedIcon);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class MyItem extends NavItem {
        /**
         * Shared instance for route "my" with the Person icon in both styles.
         */
        public static final MyItem ITEM = new MyItem(
                "my",
                "\u6211\u7684",
                PersonKt.getPerson(Icons.Filled.INSTANCE),
                androidx.compose.material.icons.outlined.PersonKt.getPerson(Icons.Outlined.INSTANCE));

        public MyItem(String route, String title, ImageVector filledIcon, ImageVector outlinedIcon) {
            super(route, title, filledIcon, outlinedIcon);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class CalendarItem extends NavItem {
        /**
         * Shared instance for route "calendar" with the CalendarMonth icon in both styles.
         */
        public static final CalendarItem ITEM = new CalendarItem(
                "calendar",
                "\u65e5\u5386",
                CalendarMonthKt.getCalendarMonth(Icons.Filled.INSTANCE),
                androidx.compose.material.icons.outlined.CalendarMonthKt.getCalendarMonth(Icons.Outlined.INSTANCE));

        public CalendarItem(String route, String title, ImageVector filledIcon, ImageVector outlinedIcon) {
            super(route, title, filledIcon, outlinedIcon);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class ShiftHomeItem extends NavItem {
        /**
         * Shared instance for route "shift_home" with the Schedule icon in both styles.
         */
        public static final ShiftHomeItem ITEM = new ShiftHomeItem(
                "shift_home",
                "\u6392\u73ed",
                ScheduleKt.getSchedule(Icons.Filled.INSTANCE),
                androidx.compose.material.icons.outlined.ScheduleKt.getSchedule(Icons.Outlined.INSTANCE));

        public ShiftHomeItem(String route, String title, ImageVector filledIcon, ImageVector outlinedIcon) {
            super(route, title, filledIcon, outlinedIcon);
        }
    }
}
