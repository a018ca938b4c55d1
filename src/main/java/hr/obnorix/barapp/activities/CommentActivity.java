/*
 * Edits one free-text comment. newIntent passes any existing text in, and on save the trimmed text
 * is returned with RESULT_OK. The back button, system back and home menu item all return
 * RESULT_CANCELED with an empty intent.
 */
package hr.obnorix.barapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import hr.obnorix.barapp.databinding.ActivityCommentBinding;

import org.apache.commons.lang3.StringUtils;

public class CommentActivity extends BaseActivity {

    private ActivityCommentBinding mBinding;

    public static final String COMMENT_KEY = "comment";
    public static final String RESULT_MESSAGE = "result message";

    public static Intent newIntent(Context context, String comment){
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(COMMENT_KEY, comment);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCommentBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Existing text is prefilled and the cursor is placed after its last character.
        if(getIntent().getStringExtra(COMMENT_KEY) != null){
            mBinding.commentText.setText(getIntent().getStringExtra(COMMENT_KEY));
            mBinding.commentText.setSelection(mBinding.commentText.getText().length());
        }

        mBinding.saveCommentButton.setOnClickListener( v -> {
            Intent intent = new Intent();
            // Trimmed before return, so a comment of only spaces comes back as an empty string.
            intent.putExtra(RESULT_MESSAGE, StringUtils.trim(mBinding.commentText.getText().toString()));

            setResult(RESULT_OK, intent);
            finish();
        });

        mBinding.backButton.setOnClickListener( v -> cancelAddComment());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            cancelAddComment();
        }
        // Returns true for every item, so no menu selection reaches the default handling.
        return true;
    }

    private void cancelAddComment(){
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        cancelAddComment();
    }

    @Override
    public void onDestroy() {
        // Clears the click listeners set in onCreate before the parent teardown runs.
        mBinding.saveCommentButton.setOnClickListener(null);
        mBinding.backButton.setOnClickListener(null);
        super.onDestroy();
    }
}
