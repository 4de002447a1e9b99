package app.ui.screens

import navigation.NavigationScope

// TODO 화면으로 이동하는 함수
            object TodoNavigationBuilder : Function1<NavigationScope, Unit> {
            override fun invoke(p1: NavigationScope) {
                    p1.navigate("todo", YesNoAlertContent5.yesNoAlertContent5)
                }
            }
