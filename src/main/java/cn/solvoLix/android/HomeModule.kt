/*
 * Registers a Koin module with one view model definition per screen. Each definition builds a
 * repository around a service interface from HttpManager.getServiceApi and passes that repository
 * to the view model's constructor. Koin runs a definition's block only when a view model owner
 * asks for that view model, so the HTTP service is requested then, not when the module is
 * declared. The module has to be loaded into Koin before any screen resolves these view models.
 */
package cn.solvoLix.android

import cn.solvoLix.android.api.ClassesApi
import cn.solvoLix.android.api.HomeApi
import cn.solvoLix.android.api.ReadApi
import cn.solvoLix.android.api.ReadPlanApi
import cn.solvoLix.android.api.StudyApi
import cn.solvoLix.android.api.UserApi
import cn.solvoLix.android.ui.HomeReadRepo
import cn.solvoLix.android.ui.HomeReadViewModel
import cn.solvoLix.android.ui.bookshelf.BookShelfRepo
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel
import cn.solvoLix.android.ui.classes.ClassesRepo
import cn.solvoLix.android.ui.classes.ClassesViewModel
import cn.solvoLix.android.ui.login.LoginRepo
import cn.solvoLix.android.ui.login.UserLoginViewModel
import cn.solvoLix.android.ui.me.UserInfoRepo
import cn.solvoLix.android.ui.me.UserInfoViewModel
import cn.solvoLix.android.ui.plan.ReadPlanRepo
import cn.solvoLix.android.ui.plan.ReadPlanViewModel
import cn.solvoLix.android.ui.setting.SettingRepo
import cn.solvoLix.android.ui.setting.SettingViewModel
import cn.solvoLix.android.ui.study.StudyPlanRepo
import cn.solvoLix.android.ui.study.StudyPlanViewModel
import cn.solvoLix.lib_base.http.HttpManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val homeReadModule = module {

    viewModel {
        // The login and user-info view models both use UserApi, but each block builds its own
        // repository with its own getServiceApi call.
        UserLoginViewModel(LoginRepo(HttpManager.getServiceApi(UserApi::class.java)))
    }
    viewModel{
        UserInfoViewModel(UserInfoRepo(HttpManager.getServiceApi(UserApi::class.java)))
    }
    viewModel{
        HomeReadViewModel(HomeReadRepo(HttpManager.getServiceApi(HomeApi::class.java)))
    }

    viewModel{
        BookShelfViewModel(BookShelfRepo(HttpManager.getServiceApi(ReadApi::class.java)))
    }

    viewModel{
        StudyPlanViewModel(StudyPlanRepo(HttpManager.getServiceApi(StudyApi::class.java)))
    }

    viewModel{
        ReadPlanViewModel(ReadPlanRepo(HttpManager.getServiceApi(ReadPlanApi::class.java)))
    }

    viewModel{
        ClassesViewModel(ClassesRepo(HttpManager.getServiceApi(ClassesApi::class.java)))
    }

    viewModel{
        // Settings uses HomeApi, the same interface HomeReadRepo wraps, rather than a separate
        // settings API.
        SettingViewModel(SettingRepo(HttpManager.getServiceApi(HomeApi::class.java)))
    }

}
