package app.ui.screens

import androidx.navigation.NavController

// TODO 화면으로 이동하는 함수
            object TodoNavigationBuilder : Function1<NavController, Unit> {
            override fun invoke(p1: NavController) {
                    p1.navigate("todo") { launchSingleTop = true }
                }
            }
