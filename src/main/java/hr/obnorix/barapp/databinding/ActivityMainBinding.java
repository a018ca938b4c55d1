/*
 * Binds the activity_main layout into typed fields. These include buttons with companion images,
 * card containers, a settings image, and an included user-info section held as a
 * PartialUserInfoBinding. inflate creates the hierarchy and hands it to bind, which checks
 * thirteen IDs in a fixed order and builds the holder only after all of them resolve. The included
 * section is bound partway through that sequence. So a missing later view, such as syncButton,
 * still makes the whole call throw after the nested binding has already been created and
 * discarded.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import hr.obnorix.barapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button additionalFeaturesButton;

  @NonNull
  public final ImageView additionalFeaturesButtonImage;

  @NonNull
  public final CardView additionalFeaturesFrameLayout;

  /**
   * Nested binding of the included user-info section, so that section's children are reached
   * through this field rather than as fields here.
   */
  @NonNull
  public final PartialUserInfoBinding idUsernameDeviceView;

  @NonNull
  public final Button listsButton;

  @NonNull
  public final CardView listsButtonFrameLayout;

  @NonNull
  public final ImageView listsButtonImage;

  @NonNull
  public final Button loginLogoutButton;

  @NonNull
  public final ImageView loginLogoutButtonImage;

  /**
   * A required ID like every other field, so it must stay in the layout for bind to succeed.
   */
  @NonNull
  public final CardView secondRowEmptyFrameLayout;

  /**
   * Held as an ImageView; nothing in this class attaches click handling to it or to any other
   * field.
   */
  @NonNull
  public final ImageView settingsDropDownMenu;

  @NonNull
  public final Button syncButton;

  @NonNull
  public final ImageView syncButtonImage;

  /**
   * Private, so the only way to obtain an instance is through bind, after every lookup has
   * returned a non-null view.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull Button additionalFeaturesButton,
      @NonNull ImageView additionalFeaturesButtonImage,
      @NonNull CardView additionalFeaturesFrameLayout,
      @NonNull PartialUserInfoBinding idUsernameDeviceView, @NonNull Button listsButton,
      @NonNull CardView listsButtonFrameLayout, @NonNull ImageView listsButtonImage,
      @NonNull Button loginLogoutButton, @NonNull ImageView loginLogoutButtonImage,
      @NonNull CardView secondRowEmptyFrameLayout, @NonNull ImageView settingsDropDownMenu,
      @NonNull Button syncButton, @NonNull ImageView syncButtonImage) {
    this.rootView = rootView;
    this.additionalFeaturesButton = additionalFeaturesButton;
    this.additionalFeaturesButtonImage = additionalFeaturesButtonImage;
    this.additionalFeaturesFrameLayout = additionalFeaturesFrameLayout;
    this.idUsernameDeviceView = idUsernameDeviceView;
    this.listsButton = listsButton;
    this.listsButtonFrameLayout = listsButtonFrameLayout;
    this.listsButtonImage = listsButtonImage;
    this.loginLogoutButton = loginLogoutButton;
    this.loginLogoutButtonImage = loginLogoutButtonImage;
    this.secondRowEmptyFrameLayout = secondRowEmptyFrameLayout;
    this.settingsDropDownMenu = settingsDropDownMenu;
    this.syncButton = syncButton;
    this.syncButtonImage = syncButtonImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without parent layout parameters and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply layout parameters. Attaching happens in the next
    // step, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break leaves the failing ID. For example, if the
    // first ten views are found but settingsDropDownMenu is not, id is R.id.settingsDropDownMenu,
    // and syncButton and syncButtonImage are never checked.
    missingId: {
      id = R.id.additionalFeaturesButton;
      Button additionalFeaturesButton = rootView.findViewById(id);
      if (additionalFeaturesButton == null) {
        break missingId;
      }

      id = R.id.additionalFeaturesButtonImage;
      ImageView additionalFeaturesButtonImage = rootView.findViewById(id);
      if (additionalFeaturesButtonImage == null) {
        break missingId;
      }

      id = R.id.additionalFeaturesFrameLayout;
      CardView additionalFeaturesFrameLayout = rootView.findViewById(id);
      if (additionalFeaturesFrameLayout == null) {
        break missingId;
      }

      // Found as a plain View because at this point only its presence matters; its typed children
      // are handled by the nested binding in the next step.
      id = R.id.idUsernameDeviceView;
      View idUsernameDeviceView = rootView.findViewById(id);
      if (idUsernameDeviceView == null) {
        break missingId;
      }
      PartialUserInfoBinding binding_idUsernameDeviceView = PartialUserInfoBinding.bind(idUsernameDeviceView);

      id = R.id.listsButton;
      Button listsButton = rootView.findViewById(id);
      if (listsButton == null) {
        break missingId;
      }

      id = R.id.listsButtonFrameLayout;
      CardView listsButtonFrameLayout = rootView.findViewById(id);
      if (listsButtonFrameLayout == null) {
        break missingId;
      }

      id = R.id.listsButtonImage;
      ImageView listsButtonImage = rootView.findViewById(id);
      if (listsButtonImage == null) {
        break missingId;
      }

      id = R.id.loginLogoutButton;
      Button loginLogoutButton = rootView.findViewById(id);
      if (loginLogoutButton == null) {
        break missingId;
      }

      id = R.id.loginLogoutButtonImage;
      ImageView loginLogoutButtonImage = rootView.findViewById(id);
      if (loginLogoutButtonImage == null) {
        break missingId;
      }

      id = R.id.secondRowEmptyFrameLayout;
      CardView secondRowEmptyFrameLayout = rootView.findViewById(id);
      if (secondRowEmptyFrameLayout == null) {
        break missingId;
      }

      id = R.id.settingsDropDownMenu;
      ImageView settingsDropDownMenu = rootView.findViewById(id);
      if (settingsDropDownMenu == null) {
        break missingId;
      }

      id = R.id.syncButton;
      Button syncButton = rootView.findViewById(id);
      if (syncButton == null) {
        break missingId;
      }

      id = R.id.syncButtonImage;
      ImageView syncButtonImage = rootView.findViewById(id);
      if (syncButtonImage == null) {
        break missingId;
      }

      // Arguments match the constructor's parameter order. The cast throws ClassCastException
      // unless the bound view is a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, additionalFeaturesButton,
          additionalFeaturesButtonImage, additionalFeaturesFrameLayout, binding_idUsernameDeviceView,
          listsButton, listsButtonFrameLayout, listsButtonImage, loginLogoutButton,
          loginLogoutButtonImage, secondRowEmptyFrameLayout, settingsDropDownMenu, syncButton,
          syncButtonImage);
    }
    // Converts the last ID tried into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
