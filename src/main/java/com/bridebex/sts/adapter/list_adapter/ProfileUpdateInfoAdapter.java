/*
 * Builds the editable rows of a profile form, one EditText per CommonViewInfo. Each edit is
 * written straight back into the backing list, which getArrCommonViewInfo returns to the caller.
 * The hosting Context must implement RegisterInfoInterface; the adapter uses it to ask for
 * username validation when the nickname field loses focus. Row behavior depends on the position
 * matching the indexes in ProfileUpdateActivity.HeaderParamsUpdate: NickName shows a prefix and
 * validates on blur, Bio is multi-line, and Bio and City accept leading whitespace. Because
 * holders are recycled, each bind resets all per-row settings and replaces the text watcher.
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
import android.widget.EditText;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.user.ProfileUpdateActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.ws.model.CommonViewInfo;

import java.util.ArrayList;

/**
 * Use to represent all the views and manages the inputs details for updating the profile
 */
public class ProfileUpdateInfoAdapter extends RecyclerView.Adapter<ProfileUpdateInfoAdapter.ViewHolder> {


    Context mContext;
    private ArrayList<CommonViewInfo> arrCommonViewInfo = new ArrayList<>();
    private SignUpInfoAdapter.RegisterInfoInterface infoInterface;
    private Typeface fontOpenSansRegular;
    private InputFilter filter;

    public ProfileUpdateInfoAdapter(Context mContext, ArrayList<CommonViewInfo> arrCommonViewInfo, RecyclerView recyclerView) {
        this.arrCommonViewInfo = arrCommonViewInfo;
        this.mContext = mContext;
        this.fontOpenSansRegular = ConstantMethod.setCustomFont(mContext, "OpenSans-Regular.ttf");

        // Checking here makes a wrong host fail when the adapter is built, not at the first focus
        // change.
        if (mContext instanceof SignUpInfoAdapter.RegisterInfoInterface) {
            infoInterface = (SignUpInfoAdapter.RegisterInfoInterface) mContext;
        } else {
            throw new RuntimeException("must implement RegisterInfoInterface");
        }

        // Rejects input that starts with whitespace
        filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
                // The filter sees each inserted chunk, not the whole field. Typing a single space
                // at any point is dropped, while pasting "New York" is kept because its first
                // character is not whitespace.
                return src.length() > 0 && Character.isWhitespace(src.charAt(0)) ? "" : src;
            }
        };
    }

    /**
     * Returns the live list, including values edited since binding, not a copy.
     */
    public ArrayList<CommonViewInfo> getArrCommonViewInfo() {
        return arrCommonViewInfo;
    }

    @Override
    public ProfileUpdateInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_profile_update, parent, false);
        return new ProfileUpdateInfoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        CommonViewInfo commonViewInfo = arrCommonViewInfo.get(position);

        holder.editField.setHint(commonViewInfo.getItem_head());
        holder.textFieldHint.setText(commonViewInfo.getItem_head());

        // The old watcher must be detached before setText. Otherwise it would fire and write this
        // row's new text into the item the holder showed before it was recycled.
        holder.editField.removeTextChangedListener(holder.textWatcher);
        holder.editField.setText((String) commonViewInfo.getItem_val());
        // item_val must be a non-null String, because both the cast and the length call depend on
        // it. The floating label shows only when the field has text.
        holder.textFieldHint.setVisibility((((String) commonViewInfo.getItem_val()).length() > 0) ? View.VISIBLE : View.GONE);

        // Reset on every bind so that a recycled holder starts from plain single-class text input,
        // whatever it had before.
        holder.editField.setTransformationMethod(null);
        holder.editField.setInputType(InputType.TYPE_CLASS_TEXT);

        holder.textPrefix.setVisibility((position == ProfileUpdateActivity.HeaderParamsUpdate.NickName.getParamIndex()) ? View.VISIBLE : View.GONE);

        holder.editField.setMaxLines((position == ProfileUpdateActivity.HeaderParamsUpdate.Bio.getParamIndex()) ? Integer.MAX_VALUE : 1);
        holder.editField.setSingleLine(position != ProfileUpdateActivity.HeaderParamsUpdate.Bio.getParamIndex());

        // The filter array is replaced rather than appended to. That way the leading-whitespace
        // rule never stacks, and it never carries over into Bio or City rows.
        if (position == ProfileUpdateActivity.HeaderParamsUpdate.Bio.getParamIndex() || position == ProfileUpdateActivity.HeaderParamsUpdate.City.getParamIndex())
            holder.editField.setFilters(new InputFilter[]{});
        else
            holder.editField.setFilters(new InputFilter[]{filter});

        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                holder.textFieldHint.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
                // Uses the holder's current adapter position rather than the bound position, so
                // the edit lands on the item the row shows now, even after items shift.
                arrCommonViewInfo.get(holder.getAdapterPosition()).setItem_val(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.editField.addTextChangedListener(holder.textWatcher);


        if (position == ProfileUpdateActivity.HeaderParamsUpdate.NickName.getParamIndex()) {

            holder.editField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    EditText editText = (EditText) view;
                    // Losing focus with text in the field calls validateUsername on the host.
                    // Gaining focus, or leaving the field empty, clears any compound drawable on
                    // it.
                    if (!b && editText.getText().length() > 0) {
                        infoInterface.validateUsername(editText.getText().toString());
                    } else {
                        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
            });
        } else {
            // Cleared for every other row, so a holder that once showed the nickname does not
            // validate unrelated text after recycling.
            holder.editField.setOnFocusChangeListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return arrCommonViewInfo.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        private EditText editField;
        private TextView textFieldHint, textPrefix;
        private TextWatcher textWatcher;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            editField = (EditText) mView.findViewById(R.id.editField);
            textFieldHint = (TextView) mView.findViewById(R.id.textFieldHint);
            textPrefix = (TextView) mView.findViewById(R.id.textPrefix);

            textFieldHint.setTypeface(fontOpenSansRegular);
            editField.setTypeface(fontOpenSansRegular);
            textPrefix.setTypeface(fontOpenSansRegular);
            editField.clearFocus();
        }
    }
}
