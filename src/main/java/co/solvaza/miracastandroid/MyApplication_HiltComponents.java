/*
 * Declares the Dagger component tree for MyApplication. SingletonC is the root @Component, and
 * each nested builder module names one child through its subcomponents attribute. The chain runs
 * from SingletonC to ActivityRetainedC and ServiceC, from ActivityRetainedC to ActivityC and
 * ViewModelC, from ActivityC to FragmentC and ViewC, and from FragmentC to ViewWithFragmentC. Each
 * level has its own scope annotation and modules, and a child sees its ancestors' bindings but
 * never the reverse. The *_GeneratedInjector interfaces give each component an inject method per
 * activity or fragment, and the entry-point interfaces let Hilt's managers fetch the builder one
 * level down.
 */
package co.solvaza.miracastandroid;

import co.solvaza.miracastandroid.di.ApplicationModule;
import co.solvaza.miracastandroid.expandedcontrols.ExpandedControlsActivity_GeneratedInjector;
import co.solvaza.miracastandroid.ui.RemoteControlActivity_GeneratedInjector;
import co.solvaza.miracastandroid.ui.RemoteControlViewModel_HiltModules;
import co.solvaza.miracastandroid.ui.SettingActivity_GeneratedInjector;
import co.solvaza.miracastandroid.ui.dialog.DisconnectDialogFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.dialog.ExitDialogFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.dialog.LuckyUserDialogFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.dialog.ReviewDialogFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.directstore.DirectStoreOneActivity_GeneratedInjector;
import co.solvaza.miracastandroid.ui.directstore.DirectStoreThreeActivity_GeneratedInjector;
import co.solvaza.miracastandroid.ui.directstore.DirectStoreTwoActivity_GeneratedInjector;
import co.solvaza.miracastandroid.ui.directstore.discount.DSPromotionActivity_GeneratedInjector;
import co.solvaza.miracastandroid.ui.gallery.GalleryActivity_GeneratedInjector;
import co.solvaza.miracastandroid.ui.gallery.GalleryViewModel_HiltModules;
import co.solvaza.miracastandroid.ui.gallery.album.AlbumFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.gallery.album.CastVideoPlayerFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.main.DevicesFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.main.MainActivity_GeneratedInjector;
import co.solvaza.miracastandroid.ui.main.MainViewModel_HiltModules;
import co.solvaza.miracastandroid.ui.nonetwork.NoNetworkActivity_GeneratedInjector;
import co.solvaza.miracastandroid.ui.onboarding.IntroFourFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.onboarding.IntroOneFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.onboarding.IntroThreeFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.onboarding.IntroTwoFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.onboarding.OnboardActivity_GeneratedInjector;
import co.solvaza.miracastandroid.ui.onboarding.OnboardV2Activity_GeneratedInjector;
import co.solvaza.miracastandroid.ui.onboarding.OnboardViewModel_HiltModules;
import co.solvaza.miracastandroid.ui.onboarding.direct.OnboardDirectStoreV1Fragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.onboarding.v2.NativeAdFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.onboarding.v2.OnboardFourFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.onboarding.v2.OnboardOneFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.onboarding.v2.OnboardThreeFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.onboarding.v2.OnboardTwoFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.remote.CastWarningFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.remote.DevicesDialogFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.remote.EnablePermissionScreenFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.remote.RequiredPairingCodeFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.remote.RequiredPairingFailedFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.remote.RequiredPairingFirstScreenFragment_GeneratedInjector;
import co.solvaza.miracastandroid.ui.setting.subscription.ManageSubscriptionsActivity_GeneratedInjector;
import co.solvaza.miracastandroid.ui.splash.SplashActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested modules and components; the private constructor means
 * no instance of it is ever created.
 */
public final class MyApplication_HiltComponents {
  private MyApplication_HiltComponents() {
  }

  /**
   * Installed by FragmentC. The subcomponents attribute makes ViewWithFragmentC a child of
   * whichever component installs this module, and makes its Builder injectable there.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(MyApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes FragmentC its child; each builder module below follows the
   * same pattern and differs only in which component installs it.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Backs the FragmentComponentBuilder that ActivityC exposes through
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(MyApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC alongside FragmentCBuilderModule, so ViewC and FragmentC are siblings
   * under the same activity component.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(MyApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC rather than ActivityC, so ViewModelC hangs off the retained
   * component and cannot see activity-level or fragment-level bindings.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(MyApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC. Without it, the ActivityComponentBuilder that
   * ActivityRetainedC exposes through its entry point would have no binding, and Dagger would
   * report it as missing.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(MyApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, which makes ActivityRetainedC the first level below the root.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        MyApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, so ServiceC is a direct child of the root and a sibling of
   * ActivityRetainedC, and it sees no activity bindings.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(MyApplication_HiltComponents.ServiceC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each *_GeneratedInjector adds an inject method for one fragment or dialog fragment, so a
   * fragment missing from this list has no inject method here. FragmentEntryPoint supplies
   * fragment ViewModel factories, and the view-with-fragment builder entry point pairs with
   * ViewWithFragmentCBuilderModule.
   */
  @Subcomponent(
      modules = {
          MyApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements DisconnectDialogFragment_GeneratedInjector,
      ExitDialogFragment_GeneratedInjector,
      LuckyUserDialogFragment_GeneratedInjector,
      ReviewDialogFragment_GeneratedInjector,
      AlbumFragment_GeneratedInjector,
      CastVideoPlayerFragment_GeneratedInjector,
      DevicesFragment_GeneratedInjector,
      IntroFourFragment_GeneratedInjector,
      IntroOneFragment_GeneratedInjector,
      IntroThreeFragment_GeneratedInjector,
      IntroTwoFragment_GeneratedInjector,
      OnboardDirectStoreV1Fragment_GeneratedInjector,
      NativeAdFragment_GeneratedInjector,
      OnboardFourFragment_GeneratedInjector,
      OnboardOneFragment_GeneratedInjector,
      OnboardThreeFragment_GeneratedInjector,
      OnboardTwoFragment_GeneratedInjector,
      CastWarningFragment_GeneratedInjector,
      DevicesDialogFragment_GeneratedInjector,
      EnablePermissionScreenFragment_GeneratedInjector,
      RequiredPairingCodeFragment_GeneratedInjector,
      RequiredPairingFailedFragment_GeneratedInjector,
      RequiredPairingFirstScreenFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views that are not tied to a fragment; it has no modules and only
   * inherits bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * The BindsModule of each of the four *ViewModel_HiltModules classes contributes the bindings
   * for its view model here. HiltViewModelFactory reads those bindings through
   * ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          GalleryViewModel_HiltModules.BindsModule.class,
          OnboardViewModel_HiltModules.BindsModule.class,
          RemoteControlViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * An activity absent from its injector list has no inject method here. It installs the fragment
   * and view builder modules, making FragmentC and ViewC its children, and implements the entry
   * points through which Hilt's managers fetch those builders and the activity's ViewModel
   * factory.
   */
  @Subcomponent(
      modules = {
          MyApplication_HiltComponents.FragmentCBuilderModule.class,
          MyApplication_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ExpandedControlsActivity_GeneratedInjector,
      RemoteControlActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      DirectStoreOneActivity_GeneratedInjector,
      DirectStoreThreeActivity_GeneratedInjector,
      DirectStoreTwoActivity_GeneratedInjector,
      DSPromotionActivity_GeneratedInjector,
      GalleryActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      NoNetworkActivity_GeneratedInjector,
      OnboardActivity_GeneratedInjector,
      OnboardV2Activity_GeneratedInjector,
      ManageSubscriptionsActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Sits between SingletonC and ActivityC. Bindings installed here, including
   * SavedStateHandleModule and the four KeyModule classes, are visible to both ActivityC and
   * ViewModelC because both are its children. The matching BindsModule classes live one level
   * lower, in ViewModelC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_SavedStateHandleModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MyApplication_HiltComponents.ActivityCBuilderModule.class,
          MyApplication_HiltComponents.ViewModelCBuilderModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          GalleryViewModel_HiltModules.KeyModule.class,
          OnboardViewModel_HiltModules.KeyModule.class,
          RemoteControlViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MyApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MyApplication_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
