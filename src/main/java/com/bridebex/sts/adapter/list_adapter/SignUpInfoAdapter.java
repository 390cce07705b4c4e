/*
 * Builds the sign-up form as one editable row per CommonViewInfo, showing item_head as hint and
 * floating label and keeping item_val in step with what the user types. onBindViewHolder
 * configures each recycled row by position against HeaderParamsSignUp (input type, masking,
 * prefix, IME action). It also attaches a fresh TextWatcher that writes the text back into the
 * same list that getArrCommonViewInfo returns. Username and Email rows validate on focus loss
 * through RegisterInfoInterface, which the hosting context must implement.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.login.SignUpActivity.HeaderParamsSignUp;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.AsteriskPasswordTransformationMethod;
import com.bridebex.sts.ws.model.CommonViewInfo;

import java.util.ArrayList;

public class SignUpInfoAdapter extends RecyclerView.Adapter<SignUpInfoAdapter.ViewHolder> {


    Context mContext;
    private Typeface fontOpenSansRegular;
    private ArrayList<CommonViewInfo> arrCommonViewInfo = new ArrayList<>();


    private RegisterInfoInterface infoInterface;


    public SignUpInfoAdapter(Context context, ArrayList<CommonViewInfo> arrayList,
                             final RecyclerView recyclerView) {
        arrCommonViewInfo = arrayList;
        mContext = context;

        fontOpenSansRegular = ConstantMethod.setCustomFont(mContext, "OpenSans-Regular.ttf");

        // The host context itself must implement RegisterInfoInterface; otherwise construction
        // throws a RuntimeException rather than waiting until a focus change needs the interface.
        if (mContext instanceof RegisterInfoInterface) {
            infoInterface = (RegisterInfoInterface) mContext;
        } else {
            throw new RuntimeException("must implement RegisterInfoInterface");
        }

    }

    /**
     * Returns the live list that the text watchers edit in place, so reading it gives the values
     * currently typed in each row.
     */
    public ArrayList<CommonViewInfo> getArrCommonViewInfo() {
        return arrCommonViewInfo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_signup, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final CommonViewInfo viewInfo = arrCommonViewInfo.get(position);

        holder.editField.setHint(viewInfo.getItem_head());
        // The previous watcher is removed before setText so that loading this row's value does not
        // run it, and so a recycled holder does not pile up one watcher per bind.
        holder.editField.removeTextChangedListener(holder.textWatcher);
        holder.editField.setText((String) viewInfo.getItem_val());


        // The Password row shows the enum constant's name as its label instead of its item head;
        // every other row reuses the item head.
        holder.textFieldHint.setText(position == HeaderParamsSignUp.Password.getParamIndex() ? HeaderParamsSignUp.Password.toString() : viewInfo.getItem_head());

        // The label shows only when the field holds text; for example, an empty item_val hides it
        // and leaves only the hint visible.
        holder.textFieldHint.setVisibility(((String) viewInfo.getItem_val()).length() > 0 ? View.VISIBLE : View.GONE);

        // The last row gets the Done action and every other row gets Next, so the keyboard walks
        // down the form and ends on the final field.
        holder.editField.setImeOptions(position == arrCommonViewInfo.size() - 1 ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
        // Masking is cleared first because a recycled holder may have shown the Password row; only
        // the Password branch sets it again.
        holder.editField.setTransformationMethod(null);

        if (position == HeaderParamsSignUp.Email.getParamIndex()) {

            holder.editField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        } else if (position == HeaderParamsSignUp.Password.getParamIndex()) {

            holder.editField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            holder.editField.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            holder.editField.setTypeface(fontOpenSansRegular);

        } else {
            holder.editField.setInputType(InputType.TYPE_CLASS_TEXT);

        }


        holder.textPrefix.setVisibility(position == HeaderParamsSignUp.Username.getParamIndex() ? View.VISIBLE : View.GONE);


        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                holder.textFieldHint.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Uses the holder's current adapter position instead of the bound position, so
                // typed text lands in the row the holder shows now.
                arrCommonViewInfo.get(holder.getAdapterPosition()).setItem_val(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.editField.addTextChangedListener(holder.textWatcher);


        // Only Username and Email get a focus listener; other rows set it to null so a recycled
        // holder stops validating.
        if (position == HeaderParamsSignUp.Username.getParamIndex() || position == HeaderParamsSignUp.Email.getParamIndex()) {
            holder.editField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    EditText editText = ((EditText) v);
                    // Validation runs only when the field loses focus while holding text; gaining
                    // focus, or leaving the field empty, clears the field's compound drawables
                    // instead.
                    if (!hasFocus && editText.getText().length() > 0) {
                        if (holder.getAdapterPosition() == HeaderParamsSignUp.Email.getParamIndex()) {
                            infoInterface.validateEmail(editText.getText().toString());
                        } else {
                            infoInterface.validateUsername(editText.getText().toString());
                        }
                    } else {
                        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
            });
        } else {
            holder.editField.setOnFocusChangeListener(null);
        }


    }

    @Override
    public int getItemCount() {
        return arrCommonViewInfo.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final EditText editField;
        public final TextView textFieldHint, textPrefix;
        private TextWatcher textWatcher;


        public ViewHolder(View itemView) {
            super(itemView);

            mView = itemView;

            editField = (EditText) mView.findViewById(R.id.editField);
            textFieldHint = (TextView) mView.findViewById(R.id.textFieldHint);
            textPrefix = (TextView) mView.findViewById(R.id.textPrefix);

            textFieldHint.setTypeface(fontOpenSansRegular);
            editField.setTypeface(fontOpenSansRegular);
            textPrefix.setTypeface(fontOpenSansRegular);
            editField.clearFocus();

            // Rejects input whose first character is whitespace
            editField.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // For example, pasting " abc" drops the whole insertion, while "a b" is kept
                    // because only the first character of the inserted text is checked; setFilters
                    // also replaces any filters set by the layout.
                    return source.length() > 0 && Character.isWhitespace(source.charAt(0)) ? "" : source;
                }
            }});

        }

    }


    public interface RegisterInfoInterface {
        void validateEmail(String email);

        void validateUsername(String username);
    }


}
