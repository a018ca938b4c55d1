package hr.obnorix.barapp.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Expression field of the calculator dialog. Besides the text it remembers whether it holds a
 * result that was just put there by the confirm button (fresh set).
 */
public class CalculatorEditText extends TextInputEditText {

	private boolean mFreshSet;

	public CalculatorEditText(Context context) {
		super(context);
	}

	public CalculatorEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CalculatorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * @return true if the text is a result that was just calculated
	 */
	public boolean isFreshSet() { return mFreshSet; }

	public void setFreshSet(boolean freshSet) { mFreshSet = freshSet; }
}
