/*
 * Registers the app's navigation routes, pairing each route pattern and its typed arguments with a
 * content object that receives the NavBackStackEntry and draws a screen. One MainViewModel and one
 * KidViewModel come in from the caller and are handed to many destinations, so state held in them
 * is shared across those screens. Arguments declared with navArgument get a parse type and
 * sometimes a default; path placeholders left undeclared are read as strings by the content
 * objects that use them.
 */
package com.norrano.eventplanner

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.ui.screens.ShiftCalendarScreen
import com.norrano.zltx.viewmodel.KidViewModel
import com.norrano.zltx.viewmodel.MainViewModel

fun NavGraphBuilder.AppNavGraphBuilder(
    navController: NavHostController,
    mainViewModel: MainViewModel,
    kidViewModel: KidViewModel,
)
{
    // The home route: the content object is built and invoked in one expression, the pattern most
    // routes below follow, with it being the back-stack entry.
    AppNavHost(
        route = "home"
    ) {
        MainDestinationContent(
            navController = navController,
            viewModel = mainViewModel
        )(it)
    }

    AppNavHost("checkin") { MainScreenRouteContent(navController = navController, viewModel = mainViewModel)(it) }
    AppNavHost("calendar") { ActivityRouteContent(navController = navController, viewModel = mainViewModel)(it) }
    AppNavHost("my") { MainScreenRoute(navController = navController, mainViewModel = mainViewModel)(it) }
    AppNavHost("todo") { MainScreenContent(navController = navController, viewModel = mainViewModel)(it) }
    AppNavHost("todo_edit/{todoId}") { TodoDetailRouteLambda(navController = navController, mainViewModel = mainViewModel)(it) }
    AppNavHost("todo_edit") { TodoListRouteLambda(navController = navController, mainViewModel = mainViewModel)(it) }
    // eventId is a string path segment and categoryId an optional query value parsed as Long;
    // navigating to event_detail/42 yields eventId "42" and categoryId -1L because the query is
    // omitted.
    AppNavHost(
        route = "event_detail/{eventId}?categoryId={categoryId}",
        arguments = listOf(
            navArgument("eventId") { type = NavType.StringType },
            navArgument("categoryId") { type = NavType.LongType; defaultValue = -1L }
        )
    ) { EventRouteLambda(navController = navController, mainViewModel = mainViewModel)(it) }
    // Here categoryId is a nullable string with a null default, unlike the Long -1L form on
    // event_detail, so add_event alone passes null and add_event?categoryId=5 passes the text "5".
    AppNavHost(
        route = "add_event?categoryId={categoryId}",
        arguments = listOf(
            navArgument("categoryId") {
                type = NavType.StringType
                nullable = true
                defaultValue = null
            }
        )
    ) {
        CategoryListRoute(
            navController = navController,
            mainViewModel = mainViewModel
        )(it)
    }
    // eventId is undeclared here, so it arrives as a string and EventEditRouteContent converts it
    // with toLongOrNull.
    AppNavHost("event_edit/{eventId}") { EventEditRouteContent(navController = navController, mainViewModel = mainViewModel)(it) }

    // The date calculator and several other routes below take only the controller, so they do not
    // receive the shared MainViewModel.
    AppNavHost("date_calculator") { DateCalculatorRouteContent(navController = navController)(it) }
    AppNavHost("theme_settings") {
        MainRouteContent(
            navController = navController,
            viewModel = mainViewModel,

            )(it)
    }
    AppNavHost("reminder_settings") { ScreenContentRoute(navController = navController)(it) }
    AppNavHost("member_center") { MainRouteContent2(navController = navController, viewModel = mainViewModel)(it) }
    // planType is a required string path segment; payment/x gives the string "x".
    AppNavHost(
        route = "payment/{planType}",
        arguments = listOf(
            navArgument(name = "planType") {
                type = NavType.StringType
            }
        )
    ) {
        PlanTypeRouteContent(
            navController = navController,
            viewModel = mainViewModel
        )(it)
    }
    AppNavHost("backup_restore") { MainSectionContent(navController = navController, viewModel = mainViewModel)(it) }
    AppNavHost("personal_center") { AuthRouteContent(navController = navController, viewModel = mainViewModel)(it) }
    AppNavHost("login") { MainAuthRouteLambda(navController = navController, mainViewModel = mainViewModel)(it) }
    AppNavHost("register") { LoginRouteLambda(navController = navController, mainViewModel = mainViewModel)(it) }
    AppNavHost("password-reset") { LoginScreenRouteLambda(navController = navController)(it) }
    AppNavHost("share") { MainRouteContent3(navController = navController, viewModel = mainViewModel)(it) }
    AppNavHost("about") { ScreenContentRoute2(navController = navController)(it) }
    AppNavHost("privacy_policy") { ScreenRoute(navController = navController)(it) }
    AppNavHost("user_agreement") { MiscScreenRoute(navController = navController)(it) }
    AppNavHost("widget_settings") { widgetSettingsRouteContent(navController = navController)(it) }
    AppNavHost("private_events") {
        SettingsRouteContent(
            navController = navController,
            viewModel = mainViewModel
        )(it)
    }
    AppNavHost("password_verify") { ProfileRouteLambda(navController = navController)(it) }
    AppNavHost("calendar_settings") { MainRouteLambda(navController = navController, mainViewModel = mainViewModel)(it) }
    AppNavHost("feature_switches") { ShellRouteLambda(navController = navController, mainViewModel = mainViewModel)(it) }
    AppNavHost("settings_tools") { ReportRouteLambda(navController = navController, mainViewModel = mainViewModel)(it) }
    AppNavHost("archived_events") { EventListRoute(navController = navController, mainViewModel = mainViewModel)(it) }
    AppNavHost("category_manage") { SettingsRoute(navController = navController, mainViewModel = mainViewModel)(it) }
    AppNavHost("messages") { ViewModelRouteContent(navController = navController, viewModel = mainViewModel)(it) }
    AppNavHost("feedback") { ReportRouteContent(navController = navController, viewModel = mainViewModel)(it) }
    AppNavHost("mood_record") { MoodRouteContent(navController = navController, viewModel = mainViewModel)(it) }
    AppNavHost("data_analysis") { MainSecondaryContent(navController = navController, viewModel = mainViewModel)(it) }
    // habitId is parsed as a Long from the path, so habit_detail/7 gives 7L.
    AppNavHost(
        route = "habit_detail/{habitId}",
        arguments = listOf(
            navArgument("habitId") {
                type = NavType.LongType
            }
        )
    ) { HabitDetailRouteContent(navController = navController, viewModel = mainViewModel)(it) }
    // The gift routes declare no arguments, so bookId and giverId reach their content objects as
    // strings.
    AppNavHost("gift_home") { GiftScreenRouteLambda(navController = navController)(it) }
    AppNavHost("gift_book_detail/{bookId}") { GiftDetailRoute(navController = navController)(it) }
    AppNavHost("giver_detail/{giverId}") { giftDetailRouteContent(navController = navController)(it) }
    AppNavHost("capsule_home") { CapsuleRouteContent(navController = navController, viewModel = mainViewModel)(it) }
    // tab is an optional query value that defaults to an empty string when capsule_list is opened
    // without ?tab=.
    AppNavHost(
        route = "capsule_list?tab={tab}",
        arguments = listOf(
            navArgument("tab") {
                type = NavType.StringType
                defaultValue = ""
            }
        )
    ) {
        CapsuleTabRouteLambda(navController = navController)(it)
    }
    // capsule_write without a query gives eventId -1L, while capsule_write?eventId=3 gives 3L.
    AppNavHost(
        route = "capsule_write?eventId={eventId}",
        arguments = listOf(
            navArgument("eventId") {
                type = NavType.LongType
                defaultValue = -1L
            }
        )
    ) {
        EventEditRoute(
            navController = navController,
            mainViewModel = mainViewModel
        )(it)
    }
    // capsuleId is a required Long path segment, read by CapsuleReadRouteContent with getLong.
    AppNavHost(
        route = "capsule_read/{capsuleId}",
        arguments = listOf(
            navArgument("capsuleId") {
                type = NavType.LongType
            }
        )
    ) { CapsuleReadRouteContent(navController = navController)(it) }
    AppNavHost("shift_home") { ShiftHomeRouteContent(navController = navController)(it) }
    // groupId is declared LongType here, while the same-named argument on shift_calendar below is
    // IntType.
    AppNavHost(
        route = "shift_group_detail/{groupId}",
        arguments = listOf(navArgument("groupId") { type = NavType.LongType })
    ) { GroupIdRouteContent(navController = navController)(it) }
    // The screen is called directly rather than through a content object: groupId is read as an
    // Int, widened with toLong(), and falls back to 0L when the entry has no arguments, while the
    // view model comes from hiltViewModel.
    AppNavHost(
        route = "shift_calendar/{groupId}",
        arguments = listOf(navArgument("groupId") { type = NavType.IntType })
    ) { ShiftCalendarScreen(it.arguments?.getInt("groupId")?.toLong() ?: 0L, hiltViewModel()) }

    // Kid module
    AppNavHost("kid_home") { KidRouteContent2(navController = navController, viewModel = kidViewModel)(it) }
    // Kid routes take the shared KidViewModel instead of MainViewModel; kid_approval, kid_shop,
    // kid_homework and kid_timeline receive no NavHostController from here.
    AppNavHost("kid_checkin") { KidDestinationContent(navController = navController, viewModel = kidViewModel)(it) }
    AppNavHost("kid_approval") { KidSettingsContent(viewModel = kidViewModel)(it) }
    AppNavHost("kid_shop") { KidContentSection(viewModel = kidViewModel)(it) }
    // KidRankScreen is invoked directly and the back-stack entry is not used.
    AppNavHost("kid_rank") { app.ui.screens.KidRankScreen(kidVM = kidViewModel) }
    AppNavHost("kid_outing") { KidScreenLambda(navController = navController, kidViewModel = kidViewModel)(it) }
    AppNavHost("kid_onboarding") { KidListRouteLambda(navController = navController, kidViewModel = kidViewModel)(it) }
    AppNavHost("kid_templates") { KidContentRoute(navController = navController, viewModel = kidViewModel)(it) }
    AppNavHost("kid_homework") { KidScreenRoute(viewModel = kidViewModel)(it) }
    AppNavHost("kid_timeline") { KidSettingsRoute(viewModel = kidViewModel)(it) }
    AppNavHost("kid_badges") { KidRouteContent(navController = navController, kidViewModel = kidViewModel)(it) }
    AppNavHost("kid_rewards") { KidRouteLambda(navController = navController, kidViewModel = kidViewModel)(it) }

}
