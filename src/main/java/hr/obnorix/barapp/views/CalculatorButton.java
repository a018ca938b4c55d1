package hr.obnorix.barapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.utils.calculator.Operator;

public class CalculatorButton extends MaterialButton {

	private String mValue;
	private Operator mOperator;
	private boolean mIsOperator;

	/**
	 * This constructor does not read custom attributes, so the button counts as a value button
	 * with a null value. getSign returns null and no text is set.
	 */
	public CalculatorButton(Context context) {
		super(context);
	}

	public CalculatorButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initCustomAttributes(context, attrs);
	}

	public CalculatorButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initCustomAttributes(context, attrs);
	}

	public String getSign() {
		// Only one of mValue and mOperator is assigned, chosen by isOperator, so the other is
		// always null.
		return mIsOperator ? mOperator.getSign() : mValue;
	}

	/**
	 * @return true if the button holds an operator and it is the confirm operator
	 */
	public boolean isConfirm() {
		// The null check makes value buttons return false without touching an operator.
		return mOperator != null && mOperator.isConfirm();
	}

	/**
	 * @return true if the button holds an operator and it is the delete operator
	 */
	public boolean isDeleteButton() { return mOperator != null && mOperator.isDelete(); }

	/**
	 * @return true if the button holds an operator and it is the delete all operator
	 */
	public boolean isDeleteAllButton() { return mOperator != null && mOperator.isDeleteAll(); }

	/**
	 * @return true if it is operator
	 */
	public boolean isOperator() { return mIsOperator; }

	/**
	 * Reads the custom attributes and init them accordingly
	 */
	private void initCustomAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalculatorButton);

		mIsOperator = typedArray.getBoolean(R.styleable.CalculatorButton_isOperator, false);
		if (mIsOperator) {
			mOperator = Operator.createOperatorById(typedArray.getString(R.styleable.CalculatorButton_operator));
		} else {
			mValue = typedArray.getString(R.styleable.CalculatorButton_value);
		}

		// Operator buttons show their operator sign and value buttons show the raw value
		// attribute.
		setText(mIsOperator ? mOperator.getSign() : mValue);

		// All reads have to happen before this call, because the TypedArray must not be used after
		// recycle.
		typedArray.recycle();
	}
}
