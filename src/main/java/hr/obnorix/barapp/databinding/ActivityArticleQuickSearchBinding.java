/*
 * Wraps the activity_article_quick_search layout in an object whose public final fields hold typed
 * references to 64 of its views, plus the root ScrollView returned by getRoot. A caller either
 * calls inflate, which builds the view tree from the layout and passes its root to bind, or calls
 * bind directly on a tree it already has. bind looks up every id in a fixed order and stops at the
 * first lookup that returns null, throwing a NullPointerException that names that id; otherwise it
 * passes all the references to the private constructor. The object keeps no other state, and it
 * sets no text, listeners or adapters on the views.
 */
package hr.obnorix.barapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;

/**
 * Holds the views only after a bind has succeeded. The constructor is private, so bind is the only
 * way to create an instance, and every instance has passed the null check on all 64 lookups. The
 * fields are final, so a binding keeps pointing at the same view objects. A second inflation of
 * the layout produces new views that this binding does not reference, so it needs its own binding.
 */
public final class ActivityArticleQuickSearchBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. It is typed ScrollView because bind casts the
   * root it receives to that class. It is the top of the inflated tree, and it is the view that
   * inflate adds to a parent when asked to.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * First of the repeated label, layout and text groups. Each group is a TextView, a LinearLayout
   * and a TextView, and bind finds each one under the R.id entry that has the same name as the
   * field. The fields are public and final: callers can change what a view shows, but they cannot
   * swap in another view.
   */
  @NonNull
  public final TextView articleQuickSearchArticleCodesLabel;

  @NonNull
  public final LinearLayout articleQuickSearchArticleCodesLayout;

  @NonNull
  public final TextView articleQuickSearchArticleCodesText;

  /**
   * The three CardView fields are held as separate references. They are found by id like every
   * other field, so the order in which they are declared here has no bearing on where the views
   * sit in the layout.
   */
  @NonNull
  public final CardView articleQuickSearchArticleInfoLayout;

  @NonNull
  public final CardView articleQuickSearchArticleOutputLayout;

  /**
   * The binding attaches no click listeners to this button or to the other two Button fields. Any
   * behaviour on press has to be wired up by the code that holds the binding.
   */
  @NonNull
  public final Button articleQuickSearchAttributesButton;

  @NonNull
  public final TextView articleQuickSearchBarkodTextView;

  @NonNull
  public final CardView articleQuickSearchButtonsLayout;

  @NonNull
  public final TextView articleQuickSearchCijenaLabel;

  @NonNull
  public final LinearLayout articleQuickSearchCijenaLayout;

  @NonNull
  public final TextView articleQuickSearchCijenaText;

  /**
   * The two ConstraintLayout fields are held under their own type. Callers can therefore change
   * constraints or children on them without casting from View.
   */
  @NonNull
  public final ConstraintLayout articleQuickSearchCodeOuterLayout;

  /**
   * Typed as ImageButton, not Button. In the Android widget hierarchy ImageButton extends
   * ImageView, so this field cannot be treated as one of the Button fields.
   */
  @NonNull
  public final ImageButton articleQuickSearchConfirmCodeButton;

  @NonNull
  public final TextView articleQuickSearchCustomPriceLabelTextView;

  @NonNull
  public final LinearLayout articleQuickSearchCustomPriceLayout;

  @NonNull
  public final TextView articleQuickSearchCustomPriceTextView;

  /**
   * The second of the three Button fields. The weekly counterpart is the last field declared, and
   * it is the last argument of the constructor.
   */
  @NonNull
  public final Button articleQuickSearchDailyHistoryButton;

  @NonNull
  public final LinearLayout articleQuickSearchDetail;

  /**
   * Typed as plain View because only the View API is needed for it. Unlike the other fields, bind
   * finds it under the snake-case id article_quick_search_divider. Renaming this field therefore
   * does not change the id it is looked up by.
   */
  @NonNull
  public final View articleQuickSearchDivider;

  /**
   * First table container. It is followed by two RecyclerView references, a header and a body, and
   * bind resolves these separately by their own ids.
   */
  @NonNull
  public final LinearLayout articleQuickSearchFirstTable;

  /**
   * The binding sets no adapter and no layout manager on either RecyclerView. A RecyclerView with
   * no layout manager lays out no items, so both must be configured by the caller before any rows
   * appear.
   */
  @NonNull
  public final RecyclerView articleQuickSearchFirstTableBody;

  @NonNull
  public final RecyclerView articleQuickSearchFirstTableHeader;

  @NonNull
  public final ConstraintLayout articleQuickSearchInfoLayout;

  @NonNull
  public final TextView articleQuickSearchKatLabel;

  @NonNull
  public final LinearLayout articleQuickSearchKatLayout;

  @NonNull
  public final TextView articleQuickSearchKatText;

  @NonNull
  public final TextView articleQuickSearchKolEanLabel;

  @NonNull
  public final LinearLayout articleQuickSearchKolEanLayout;

  @NonNull
  public final TextView articleQuickSearchKolEanText;

  @NonNull
  public final TextView articleQuickSearchKolNaStanjuLabel;

  @NonNull
  public final LinearLayout articleQuickSearchKolNaStanjuLayout;

  @NonNull
  public final TextView articleQuickSearchKolNaStanjuText;

  @NonNull
  public final TextView articleQuickSearchKolSlobodnaLabel;

  @NonNull
  public final LinearLayout articleQuickSearchKolSlobodnaLayout;

  @NonNull
  public final TextView articleQuickSearchKolSlobodnaText;

  @NonNull
  public final TextView articleQuickSearchKratkiOpisArtiklaTextView;

  /**
   * The two AVLoadingIndicatorView fields come from the com.wang.avi library imported above. Like
   * the other fields they are only references; whether they are shown or hidden is up to the
   * caller.
   */
  @NonNull
  public final AVLoadingIndicatorView articleQuickSearchLoadingBar1;

  @NonNull
  public final AVLoadingIndicatorView articleQuickSearchLoadingBar2;

  @NonNull
  public final TextView articleQuickSearchMpCijenaLabel;

  @NonNull
  public final LinearLayout articleQuickSearchMpCijenaLayout;

  @NonNull
  public final TextView articleQuickSearchMpCijenaSpnLabel;

  @NonNull
  public final LinearLayout articleQuickSearchMpCijenaSpnLayout;

  @NonNull
  public final TextView articleQuickSearchMpCijenaSpnText;

  @NonNull
  public final TextView articleQuickSearchMpCijenaText;

  @NonNull
  public final TextView articleQuickSearchMtTextView;

  @NonNull
  public final TextView articleQuickSearchPakiranjeLabel;

  @NonNull
  public final LinearLayout articleQuickSearchPakiranjeLayout;

  @NonNull
  public final TextView articleQuickSearchPakiranjeText;

  @NonNull
  public final TextView articleQuickSearchPsTextView;

  /**
   * The TextInputEditText and the TextInputLayout are held as two separate fields. Text is read
   * from or written to the edit text, while the TextInputLayout API, such as error or hint, is
   * called on the layout reference.
   */
  @NonNull
  public final TextInputEditText articleQuickSearchRtCodeEditText;

  @NonNull
  public final TextInputLayout articleQuickSearchRtCodeTextLayout;

  /**
   * Second table container, with its own header and body RecyclerView fields. As with the first
   * table, nothing here ties them to an adapter.
   */
  @NonNull
  public final LinearLayout articleQuickSearchSecondTable;

  @NonNull
  public final RecyclerView articleQuickSearchSecondTableBody;

  @NonNull
  public final RecyclerView articleQuickSearchSecondTableHeader;

  @NonNull
  public final TextView articleQuickSearchSifraArtiklaLabel;

  @NonNull
  public final LinearLayout articleQuickSearchSifraArtiklaLayout;

  @NonNull
  public final TextView articleQuickSearchSifraArtiklaText;

  @NonNull
  public final TextView articleQuickSearchSkladisnaLokacijaLabel;

  @NonNull
  public final LinearLayout articleQuickSearchSkladisneLokacijeLayout;

  @NonNull
  public final TextView articleQuickSearchSkladisneLokacijeText;

  @NonNull
  public final TextView articleQuickSearchVpCijenaLabel;

  @NonNull
  public final LinearLayout articleQuickSearchVpCijenaLayout;

  @NonNull
  public final TextView articleQuickSearchVpCijenaText;

  @NonNull
  public final Button articleQuickSearchWeeklyHistoryButton;

  /**
   * Stores each argument in the field of the same name and does no checks of its own, because bind
   * has already rejected nulls. Many parameters share a type, TextView above all, so swapping two
   * arguments of the same type would still compile and would quietly bind a field to the wrong
   * view. The order here must match the call in bind.
   */
  private ActivityArticleQuickSearchBinding(@NonNull ScrollView rootView,
      @NonNull TextView articleQuickSearchArticleCodesLabel,
      @NonNull LinearLayout articleQuickSearchArticleCodesLayout,
      @NonNull TextView articleQuickSearchArticleCodesText,
      @NonNull CardView articleQuickSearchArticleInfoLayout,
      @NonNull CardView articleQuickSearchArticleOutputLayout,
      @NonNull Button articleQuickSearchAttributesButton,
      @NonNull TextView articleQuickSearchBarkodTextView,
      @NonNull CardView articleQuickSearchButtonsLayout,
      @NonNull TextView articleQuickSearchCijenaLabel,
      @NonNull LinearLayout articleQuickSearchCijenaLayout,
      @NonNull TextView articleQuickSearchCijenaText,
      @NonNull ConstraintLayout articleQuickSearchCodeOuterLayout,
      @NonNull ImageButton articleQuickSearchConfirmCodeButton,
      @NonNull TextView articleQuickSearchCustomPriceLabelTextView,
      @NonNull LinearLayout articleQuickSearchCustomPriceLayout,
      @NonNull TextView articleQuickSearchCustomPriceTextView,
      @NonNull Button articleQuickSearchDailyHistoryButton,
      @NonNull LinearLayout articleQuickSearchDetail, @NonNull View articleQuickSearchDivider,
      @NonNull LinearLayout articleQuickSearchFirstTable,
      @NonNull RecyclerView articleQuickSearchFirstTableBody,
      @NonNull RecyclerView articleQuickSearchFirstTableHeader,
      @NonNull ConstraintLayout articleQuickSearchInfoLayout,
      @NonNull TextView articleQuickSearchKatLabel, @NonNull LinearLayout articleQuickSearchKatLayout,
      @NonNull TextView articleQuickSearchKatText, @NonNull TextView articleQuickSearchKolEanLabel,
      @NonNull LinearLayout articleQuickSearchKolEanLayout,
      @NonNull TextView articleQuickSearchKolEanText,
      @NonNull TextView articleQuickSearchKolNaStanjuLabel,
      @NonNull LinearLayout articleQuickSearchKolNaStanjuLayout,
      @NonNull TextView articleQuickSearchKolNaStanjuText,
      @NonNull TextView articleQuickSearchKolSlobodnaLabel,
      @NonNull LinearLayout articleQuickSearchKolSlobodnaLayout,
      @NonNull TextView articleQuickSearchKolSlobodnaText,
      @NonNull TextView articleQuickSearchKratkiOpisArtiklaTextView,
      @NonNull AVLoadingIndicatorView articleQuickSearchLoadingBar1,
      @NonNull AVLoadingIndicatorView articleQuickSearchLoadingBar2,
      @NonNull TextView articleQuickSearchMpCijenaLabel,
      @NonNull LinearLayout articleQuickSearchMpCijenaLayout,
      @NonNull TextView articleQuickSearchMpCijenaSpnLabel,
      @NonNull LinearLayout articleQuickSearchMpCijenaSpnLayout,
      @NonNull TextView articleQuickSearchMpCijenaSpnText,
      @NonNull TextView articleQuickSearchMpCijenaText,
      @NonNull TextView articleQuickSearchMtTextView,
      @NonNull TextView articleQuickSearchPakiranjeLabel,
      @NonNull LinearLayout articleQuickSearchPakiranjeLayout,
      @NonNull TextView articleQuickSearchPakiranjeText,
      @NonNull TextView articleQuickSearchPsTextView,
      @NonNull TextInputEditText articleQuickSearchRtCodeEditText,
      @NonNull TextInputLayout articleQuickSearchRtCodeTextLayout,
      @NonNull LinearLayout articleQuickSearchSecondTable,
      @NonNull RecyclerView articleQuickSearchSecondTableBody,
      @NonNull RecyclerView articleQuickSearchSecondTableHeader,
      @NonNull TextView articleQuickSearchSifraArtiklaLabel,
      @NonNull LinearLayout articleQuickSearchSifraArtiklaLayout,
      @NonNull TextView articleQuickSearchSifraArtiklaText,
      @NonNull TextView articleQuickSearchSkladisnaLokacijaLabel,
      @NonNull LinearLayout articleQuickSearchSkladisneLokacijeLayout,
      @NonNull TextView articleQuickSearchSkladisneLokacijeText,
      @NonNull TextView articleQuickSearchVpCijenaLabel,
      @NonNull LinearLayout articleQuickSearchVpCijenaLayout,
      @NonNull TextView articleQuickSearchVpCijenaText,
      @NonNull Button articleQuickSearchWeeklyHistoryButton) {
    // The root is stored first and is the only private field. Every other assignment copies a
    // public field one to one.
    this.rootView = rootView;
    this.articleQuickSearchArticleCodesLabel = articleQuickSearchArticleCodesLabel;
    this.articleQuickSearchArticleCodesLayout = articleQuickSearchArticleCodesLayout;
    this.articleQuickSearchArticleCodesText = articleQuickSearchArticleCodesText;
    this.articleQuickSearchArticleInfoLayout = articleQuickSearchArticleInfoLayout;
    this.articleQuickSearchArticleOutputLayout = articleQuickSearchArticleOutputLayout;
    this.articleQuickSearchAttributesButton = articleQuickSearchAttributesButton;
    this.articleQuickSearchBarkodTextView = articleQuickSearchBarkodTextView;
    this.articleQuickSearchButtonsLayout = articleQuickSearchButtonsLayout;
    this.articleQuickSearchCijenaLabel = articleQuickSearchCijenaLabel;
    this.articleQuickSearchCijenaLayout = articleQuickSearchCijenaLayout;
    this.articleQuickSearchCijenaText = articleQuickSearchCijenaText;
    this.articleQuickSearchCodeOuterLayout = articleQuickSearchCodeOuterLayout;
    this.articleQuickSearchConfirmCodeButton = articleQuickSearchConfirmCodeButton;
    this.articleQuickSearchCustomPriceLabelTextView = articleQuickSearchCustomPriceLabelTextView;
    this.articleQuickSearchCustomPriceLayout = articleQuickSearchCustomPriceLayout;
    this.articleQuickSearchCustomPriceTextView = articleQuickSearchCustomPriceTextView;
    this.articleQuickSearchDailyHistoryButton = articleQuickSearchDailyHistoryButton;
    this.articleQuickSearchDetail = articleQuickSearchDetail;
    this.articleQuickSearchDivider = articleQuickSearchDivider;
    this.articleQuickSearchFirstTable = articleQuickSearchFirstTable;
    this.articleQuickSearchFirstTableBody = articleQuickSearchFirstTableBody;
    this.articleQuickSearchFirstTableHeader = articleQuickSearchFirstTableHeader;
    this.articleQuickSearchInfoLayout = articleQuickSearchInfoLayout;
    this.articleQuickSearchKatLabel = articleQuickSearchKatLabel;
    this.articleQuickSearchKatLayout = articleQuickSearchKatLayout;
    this.articleQuickSearchKatText = articleQuickSearchKatText;
    this.articleQuickSearchKolEanLabel = articleQuickSearchKolEanLabel;
    this.articleQuickSearchKolEanLayout = articleQuickSearchKolEanLayout;
    this.articleQuickSearchKolEanText = articleQuickSearchKolEanText;
    this.articleQuickSearchKolNaStanjuLabel = articleQuickSearchKolNaStanjuLabel;
    this.articleQuickSearchKolNaStanjuLayout = articleQuickSearchKolNaStanjuLayout;
    this.articleQuickSearchKolNaStanjuText = articleQuickSearchKolNaStanjuText;
    this.articleQuickSearchKolSlobodnaLabel = articleQuickSearchKolSlobodnaLabel;
    this.articleQuickSearchKolSlobodnaLayout = articleQuickSearchKolSlobodnaLayout;
    this.articleQuickSearchKolSlobodnaText = articleQuickSearchKolSlobodnaText;
    this.articleQuickSearchKratkiOpisArtiklaTextView = articleQuickSearchKratkiOpisArtiklaTextView;
    this.articleQuickSearchLoadingBar1 = articleQuickSearchLoadingBar1;
    this.articleQuickSearchLoadingBar2 = articleQuickSearchLoadingBar2;
    this.articleQuickSearchMpCijenaLabel = articleQuickSearchMpCijenaLabel;
    this.articleQuickSearchMpCijenaLayout = articleQuickSearchMpCijenaLayout;
    this.articleQuickSearchMpCijenaSpnLabel = articleQuickSearchMpCijenaSpnLabel;
    this.articleQuickSearchMpCijenaSpnLayout = articleQuickSearchMpCijenaSpnLayout;
    this.articleQuickSearchMpCijenaSpnText = articleQuickSearchMpCijenaSpnText;
    this.articleQuickSearchMpCijenaText = articleQuickSearchMpCijenaText;
    this.articleQuickSearchMtTextView = articleQuickSearchMtTextView;
    this.articleQuickSearchPakiranjeLabel = articleQuickSearchPakiranjeLabel;
    this.articleQuickSearchPakiranjeLayout = articleQuickSearchPakiranjeLayout;
    this.articleQuickSearchPakiranjeText = articleQuickSearchPakiranjeText;
    this.articleQuickSearchPsTextView = articleQuickSearchPsTextView;
    this.articleQuickSearchRtCodeEditText = articleQuickSearchRtCodeEditText;
    this.articleQuickSearchRtCodeTextLayout = articleQuickSearchRtCodeTextLayout;
    this.articleQuickSearchSecondTable = articleQuickSearchSecondTable;
    this.articleQuickSearchSecondTableBody = articleQuickSearchSecondTableBody;
    this.articleQuickSearchSecondTableHeader = articleQuickSearchSecondTableHeader;
    this.articleQuickSearchSifraArtiklaLabel = articleQuickSearchSifraArtiklaLabel;
    this.articleQuickSearchSifraArtiklaLayout = articleQuickSearchSifraArtiklaLayout;
    this.articleQuickSearchSifraArtiklaText = articleQuickSearchSifraArtiklaText;
    this.articleQuickSearchSkladisnaLokacijaLabel = articleQuickSearchSkladisnaLokacijaLabel;
    this.articleQuickSearchSkladisneLokacijeLayout = articleQuickSearchSkladisneLokacijeLayout;
    this.articleQuickSearchSkladisneLokacijeText = articleQuickSearchSkladisneLokacijeText;
    this.articleQuickSearchVpCijenaLabel = articleQuickSearchVpCijenaLabel;
    this.articleQuickSearchVpCijenaLayout = articleQuickSearchVpCijenaLayout;
    this.articleQuickSearchVpCijenaText = articleQuickSearchVpCijenaText;
    this.articleQuickSearchWeeklyHistoryButton = articleQuickSearchWeeklyHistoryButton;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView, which Java allows for an
   * overriding method. Callers that need the scroll API need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
   * build layout params from the layout root's layout_ attributes. Those attributes therefore have
   * no effect until the root is added to a container.
   */
  @NonNull
  public static ActivityArticleQuickSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null: parent.addView is called on it directly,
   * so a null parent ends in a NullPointerException. When attachToParent is false, parent may be
   * null, or may be supplied only so that the root gets layout params suited to it.
   */
  @NonNull
  public static ActivityArticleQuickSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach. With attach set to true it would return the
    // parent instead of the layout root, and bind would then search and cast the parent. Attaching
    // by hand afterwards keeps root pointing at the inflated ScrollView.
    View root = inflater.inflate(R.layout.activity_article_quick_search, parent, false);
    // Attaching happens before bind. If a lookup then fails, the exception is thrown with the root
    // already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches the root's own subtree, so adding the root to a parent first does not
    // change which views the lookups find.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as each of the 64 ids can be found
   * under rootView and rootView is a ScrollView. findViewById checks the view itself and then its
   * descendants, and it returns the first match. If an id occurs more than once in the tree, that
   * first match is the one bound.
   */
  @NonNull
  public static ActivityArticleQuickSearchBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, so the error can name it.
    int id;
    // The labelled block has two exits. Falling through to its end returns a binding. A break
    // skips the return and goes on to build the error message below.
    missingId: {
      // The order of lookups decides which id is reported when several views are absent. Only the
      // first missing one in this sequence is named. For example, if both
      // articleQuickSearchKatLabel and articleQuickSearchKatText are missing, the lookup at
      // articleQuickSearchKatLabel breaks first, and the message names articleQuickSearchKatLabel.
      id = R.id.articleQuickSearchArticleCodesLabel;
      // findViewById is generic, so its result is cast to the type of the local variable. A view
      // that has this id but is not a TextView throws ClassCastException here, not the
      // missing-view NullPointerException.
      TextView articleQuickSearchArticleCodesLabel = rootView.findViewById(id);
      if (articleQuickSearchArticleCodesLabel == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchArticleCodesLayout;
      LinearLayout articleQuickSearchArticleCodesLayout = rootView.findViewById(id);
      if (articleQuickSearchArticleCodesLayout == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchArticleCodesText;
      TextView articleQuickSearchArticleCodesText = rootView.findViewById(id);
      if (articleQuickSearchArticleCodesText == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchArticleInfoLayout;
      CardView articleQuickSearchArticleInfoLayout = rootView.findViewById(id);
      if (articleQuickSearchArticleInfoLayout == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchArticleOutputLayout;
      CardView articleQuickSearchArticleOutputLayout = rootView.findViewById(id);
      if (articleQuickSearchArticleOutputLayout == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchAttributesButton;
      Button articleQuickSearchAttributesButton = rootView.findViewById(id);
      if (articleQuickSearchAttributesButton == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchBarkodTextView;
      TextView articleQuickSearchBarkodTextView = rootView.findViewById(id);
      if (articleQuickSearchBarkodTextView == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchButtonsLayout;
      CardView articleQuickSearchButtonsLayout = rootView.findViewById(id);
      if (articleQuickSearchButtonsLayout == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchCijenaLabel;
      TextView articleQuickSearchCijenaLabel = rootView.findViewById(id);
      if (articleQuickSearchCijenaLabel == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchCijenaLayout;
      LinearLayout articleQuickSearchCijenaLayout = rootView.findViewById(id);
      if (articleQuickSearchCijenaLayout == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchCijenaText;
      TextView articleQuickSearchCijenaText = rootView.findViewById(id);
      if (articleQuickSearchCijenaText == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchCodeOuterLayout;
      ConstraintLayout articleQuickSearchCodeOuterLayout = rootView.findViewById(id);
      if (articleQuickSearchCodeOuterLayout == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchConfirmCodeButton;
      ImageButton articleQuickSearchConfirmCodeButton = rootView.findViewById(id);
      if (articleQuickSearchConfirmCodeButton == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchCustomPriceLabelTextView;
      TextView articleQuickSearchCustomPriceLabelTextView = rootView.findViewById(id);
      if (articleQuickSearchCustomPriceLabelTextView == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchCustomPriceLayout;
      LinearLayout articleQuickSearchCustomPriceLayout = rootView.findViewById(id);
      if (articleQuickSearchCustomPriceLayout == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchCustomPriceTextView;
      TextView articleQuickSearchCustomPriceTextView = rootView.findViewById(id);
      if (articleQuickSearchCustomPriceTextView == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchDailyHistoryButton;
      Button articleQuickSearchDailyHistoryButton = rootView.findViewById(id);
      if (articleQuickSearchDailyHistoryButton == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchDetail;
      LinearLayout articleQuickSearchDetail = rootView.findViewById(id);
      if (articleQuickSearchDetail == null) {
        break missingId;
      }

      // Looked up under the snake-case resource name, while the local variable and field use camel
      // case. An error for this view names article_quick_search_divider, not the field name.
      id = R.id.article_quick_search_divider;
      View articleQuickSearchDivider = rootView.findViewById(id);
      if (articleQuickSearchDivider == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchFirstTable;
      LinearLayout articleQuickSearchFirstTable = rootView.findViewById(id);
      if (articleQuickSearchFirstTable == null) {
        break missingId;
      }

      // Header and body are looked up as two independent ids. Each must exist even if the other
      // does.
      id = R.id.articleQuickSearchFirstTableBody;
      RecyclerView articleQuickSearchFirstTableBody = rootView.findViewById(id);
      if (articleQuickSearchFirstTableBody == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchFirstTableHeader;
      RecyclerView articleQuickSearchFirstTableHeader = rootView.findViewById(id);
      if (articleQuickSearchFirstTableHeader == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchInfoLayout;
      ConstraintLayout articleQuickSearchInfoLayout = rootView.findViewById(id);
      if (articleQuickSearchInfoLayout == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchKatLabel;
      TextView articleQuickSearchKatLabel = rootView.findViewById(id);
      if (articleQuickSearchKatLabel == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchKatLayout;
      LinearLayout articleQuickSearchKatLayout = rootView.findViewById(id);
      if (articleQuickSearchKatLayout == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchKatText;
      TextView articleQuickSearchKatText = rootView.findViewById(id);
      if (articleQuickSearchKatText == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchKolEanLabel;
      TextView articleQuickSearchKolEanLabel = rootView.findViewById(id);
      if (articleQuickSearchKolEanLabel == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchKolEanLayout;
      LinearLayout articleQuickSearchKolEanLayout = rootView.findViewById(id);
      if (articleQuickSearchKolEanLayout == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchKolEanText;
      TextView articleQuickSearchKolEanText = rootView.findViewById(id);
      if (articleQuickSearchKolEanText == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchKolNaStanjuLabel;
      TextView articleQuickSearchKolNaStanjuLabel = rootView.findViewById(id);
      if (articleQuickSearchKolNaStanjuLabel == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchKolNaStanjuLayout;
      LinearLayout articleQuickSearchKolNaStanjuLayout = rootView.findViewById(id);
      if (articleQuickSearchKolNaStanjuLayout == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchKolNaStanjuText;
      TextView articleQuickSearchKolNaStanjuText = rootView.findViewById(id);
      if (articleQuickSearchKolNaStanjuText == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchKolSlobodnaLabel;
      TextView articleQuickSearchKolSlobodnaLabel = rootView.findViewById(id);
      if (articleQuickSearchKolSlobodnaLabel == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchKolSlobodnaLayout;
      LinearLayout articleQuickSearchKolSlobodnaLayout = rootView.findViewById(id);
      if (articleQuickSearchKolSlobodnaLayout == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchKolSlobodnaText;
      TextView articleQuickSearchKolSlobodnaText = rootView.findViewById(id);
      if (articleQuickSearchKolSlobodnaText == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchKratkiOpisArtiklaTextView;
      TextView articleQuickSearchKratkiOpisArtiklaTextView = rootView.findViewById(id);
      if (articleQuickSearchKratkiOpisArtiklaTextView == null) {
        break missingId;
      }

      // Both loading indicators must be present. A layout variant that drops either one makes bind
      // fail at that lookup.
      id = R.id.articleQuickSearchLoadingBar1;
      AVLoadingIndicatorView articleQuickSearchLoadingBar1 = rootView.findViewById(id);
      if (articleQuickSearchLoadingBar1 == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchLoadingBar2;
      AVLoadingIndicatorView articleQuickSearchLoadingBar2 = rootView.findViewById(id);
      if (articleQuickSearchLoadingBar2 == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchMpCijenaLabel;
      TextView articleQuickSearchMpCijenaLabel = rootView.findViewById(id);
      if (articleQuickSearchMpCijenaLabel == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchMpCijenaLayout;
      LinearLayout articleQuickSearchMpCijenaLayout = rootView.findViewById(id);
      if (articleQuickSearchMpCijenaLayout == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchMpCijenaSpnLabel;
      TextView articleQuickSearchMpCijenaSpnLabel = rootView.findViewById(id);
      if (articleQuickSearchMpCijenaSpnLabel == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchMpCijenaSpnLayout;
      LinearLayout articleQuickSearchMpCijenaSpnLayout = rootView.findViewById(id);
      if (articleQuickSearchMpCijenaSpnLayout == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchMpCijenaSpnText;
      TextView articleQuickSearchMpCijenaSpnText = rootView.findViewById(id);
      if (articleQuickSearchMpCijenaSpnText == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchMpCijenaText;
      TextView articleQuickSearchMpCijenaText = rootView.findViewById(id);
      if (articleQuickSearchMpCijenaText == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchMtTextView;
      TextView articleQuickSearchMtTextView = rootView.findViewById(id);
      if (articleQuickSearchMtTextView == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchPakiranjeLabel;
      TextView articleQuickSearchPakiranjeLabel = rootView.findViewById(id);
      if (articleQuickSearchPakiranjeLabel == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchPakiranjeLayout;
      LinearLayout articleQuickSearchPakiranjeLayout = rootView.findViewById(id);
      if (articleQuickSearchPakiranjeLayout == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchPakiranjeText;
      TextView articleQuickSearchPakiranjeText = rootView.findViewById(id);
      if (articleQuickSearchPakiranjeText == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchPsTextView;
      TextView articleQuickSearchPsTextView = rootView.findViewById(id);
      if (articleQuickSearchPsTextView == null) {
        break missingId;
      }

      // The edit text is checked before its TextInputLayout. If both are absent, the reported id
      // is articleQuickSearchRtCodeEditText.
      id = R.id.articleQuickSearchRtCodeEditText;
      TextInputEditText articleQuickSearchRtCodeEditText = rootView.findViewById(id);
      if (articleQuickSearchRtCodeEditText == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchRtCodeTextLayout;
      TextInputLayout articleQuickSearchRtCodeTextLayout = rootView.findViewById(id);
      if (articleQuickSearchRtCodeTextLayout == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchSecondTable;
      LinearLayout articleQuickSearchSecondTable = rootView.findViewById(id);
      if (articleQuickSearchSecondTable == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchSecondTableBody;
      RecyclerView articleQuickSearchSecondTableBody = rootView.findViewById(id);
      if (articleQuickSearchSecondTableBody == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchSecondTableHeader;
      RecyclerView articleQuickSearchSecondTableHeader = rootView.findViewById(id);
      if (articleQuickSearchSecondTableHeader == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchSifraArtiklaLabel;
      TextView articleQuickSearchSifraArtiklaLabel = rootView.findViewById(id);
      if (articleQuickSearchSifraArtiklaLabel == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchSifraArtiklaLayout;
      LinearLayout articleQuickSearchSifraArtiklaLayout = rootView.findViewById(id);
      if (articleQuickSearchSifraArtiklaLayout == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchSifraArtiklaText;
      TextView articleQuickSearchSifraArtiklaText = rootView.findViewById(id);
      if (articleQuickSearchSifraArtiklaText == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchSkladisnaLokacijaLabel;
      TextView articleQuickSearchSkladisnaLokacijaLabel = rootView.findViewById(id);
      if (articleQuickSearchSkladisnaLokacijaLabel == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchSkladisneLokacijeLayout;
      LinearLayout articleQuickSearchSkladisneLokacijeLayout = rootView.findViewById(id);
      if (articleQuickSearchSkladisneLokacijeLayout == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchSkladisneLokacijeText;
      TextView articleQuickSearchSkladisneLokacijeText = rootView.findViewById(id);
      if (articleQuickSearchSkladisneLokacijeText == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchVpCijenaLabel;
      TextView articleQuickSearchVpCijenaLabel = rootView.findViewById(id);
      if (articleQuickSearchVpCijenaLabel == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchVpCijenaLayout;
      LinearLayout articleQuickSearchVpCijenaLayout = rootView.findViewById(id);
      if (articleQuickSearchVpCijenaLayout == null) {
        break missingId;
      }

      id = R.id.articleQuickSearchVpCijenaText;
      TextView articleQuickSearchVpCijenaText = rootView.findViewById(id);
      if (articleQuickSearchVpCijenaText == null) {
        break missingId;
      }

      // Last lookup in the sequence. Reaching the return below means every one of the 64
      // findViewById calls returned non-null.
      id = R.id.articleQuickSearchWeeklyHistoryButton;
      Button articleQuickSearchWeeklyHistoryButton = rootView.findViewById(id);
      if (articleQuickSearchWeeklyHistoryButton == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after every lookup has succeeded. A root of another class
      // passes all the null checks and then throws ClassCastException here. The arguments are
      // listed in the same order as the constructor's parameters.
      return new ActivityArticleQuickSearchBinding((ScrollView) rootView,
          articleQuickSearchArticleCodesLabel, articleQuickSearchArticleCodesLayout,
          articleQuickSearchArticleCodesText, articleQuickSearchArticleInfoLayout,
          articleQuickSearchArticleOutputLayout, articleQuickSearchAttributesButton,
          articleQuickSearchBarkodTextView, articleQuickSearchButtonsLayout,
          articleQuickSearchCijenaLabel, articleQuickSearchCijenaLayout,
          articleQuickSearchCijenaText, articleQuickSearchCodeOuterLayout,
          articleQuickSearchConfirmCodeButton, articleQuickSearchCustomPriceLabelTextView,
          articleQuickSearchCustomPriceLayout, articleQuickSearchCustomPriceTextView,
          articleQuickSearchDailyHistoryButton, articleQuickSearchDetail, articleQuickSearchDivider,
          articleQuickSearchFirstTable, articleQuickSearchFirstTableBody,
          articleQuickSearchFirstTableHeader, articleQuickSearchInfoLayout,
          articleQuickSearchKatLabel, articleQuickSearchKatLayout, articleQuickSearchKatText,
          articleQuickSearchKolEanLabel, articleQuickSearchKolEanLayout, articleQuickSearchKolEanText,
          articleQuickSearchKolNaStanjuLabel, articleQuickSearchKolNaStanjuLayout,
          articleQuickSearchKolNaStanjuText, articleQuickSearchKolSlobodnaLabel,
          articleQuickSearchKolSlobodnaLayout, articleQuickSearchKolSlobodnaText,
          articleQuickSearchKratkiOpisArtiklaTextView, articleQuickSearchLoadingBar1,
          articleQuickSearchLoadingBar2, articleQuickSearchMpCijenaLabel,
          articleQuickSearchMpCijenaLayout, articleQuickSearchMpCijenaSpnLabel,
          articleQuickSearchMpCijenaSpnLayout, articleQuickSearchMpCijenaSpnText,
          articleQuickSearchMpCijenaText, articleQuickSearchMtTextView,
          articleQuickSearchPakiranjeLabel, articleQuickSearchPakiranjeLayout,
          articleQuickSearchPakiranjeText, articleQuickSearchPsTextView,
          articleQuickSearchRtCodeEditText, articleQuickSearchRtCodeTextLayout,
          articleQuickSearchSecondTable, articleQuickSearchSecondTableBody,
          articleQuickSearchSecondTableHeader, articleQuickSearchSifraArtiklaLabel,
          articleQuickSearchSifraArtiklaLayout, articleQuickSearchSifraArtiklaText,
          articleQuickSearchSkladisnaLokacijaLabel, articleQuickSearchSkladisneLokacijeLayout,
          articleQuickSearchSkladisneLokacijeText, articleQuickSearchVpCijenaLabel,
          articleQuickSearchVpCijenaLayout, articleQuickSearchVpCijenaText,
          articleQuickSearchWeeklyHistoryButton);
    }
    // Reached only through a break, with id holding the first absent view. getResourceName gives
    // the full package:type/entry form, so a missing text view yields
    // "hr.obnorix.barapp:id/articleQuickSearchKatText". The message names the layout id, not the
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    // The id is turned into a resource name before the message is built. The error carries a
    // readable name, not a bare integer, and it surfaces as an unchecked exception from bind or
    // from either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
