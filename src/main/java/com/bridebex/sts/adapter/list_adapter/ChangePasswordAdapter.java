/*
 * Shows one password field per CommonViewInfo row and writes each keystroke back into that row's
 * item_val, so getArrCommonViewInfo returns the typed values. Each bind sets the hint and a label
 * that appears only while the field has text, masks input with asterisks, and picks Done for the
 * last row and Next for the rest. Binding removes the holder's previous TextWatcher before filling
 * the field, then attaches a new one tied to that holder.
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
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.AsteriskPasswordTransformationMethod;
import com.bridebex.sts.ws.model.CommonViewInfo;

import java.util.ArrayList;

public class ChangePasswordAdapter extends RecyclerView.Adapter<ChangePasswordAdapter.ViewHolder> {

    private ArrayList<CommonViewInfo> arrCommonViewInfo = new ArrayList<>();
    Context mContext;
    private Typeface fontOpenSansRegular;
    private InputFilter filter;

    public ChangePasswordAdapter(Context context, ArrayList<CommonViewInfo> arrCommonViewInfo, RecyclerView mrecyclerViewFormFields) {
        this.arrCommonViewInfo = arrCommonViewInfo;
        this.mContext = context;

        this.fontOpenSansRegular = ConstantMethod.setCustomFont(context, "OpenSans-Regular.ttf");
        filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.length() > 0 && Character.isWhitespace(source.charAt(0)))
                    return "";
                return source;
            }
        };
    }

    public ArrayList<CommonViewInfo> getArrCommonViewInfo() {
        return arrCommonViewInfo;
    }

    @Override
    public ChangePasswordAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_profile_update, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CommonViewInfo commonViewInfo = arrCommonViewInfo.get(position);
        holder.editField.setHint(commonViewInfo.getItem_head());
        holder.textFieldHint.setText(commonViewInfo.getItem_head());
        // item_val must hold a String, because it is cast here and again below; the label also
        // shows for text already saved, not only after typing.
        holder.textFieldHint.setVisibility(((String) commonViewInfo.getItem_val()).length() > 0 ? View.VISIBLE : View.GONE);
        // With three rows, positions 0 and 1 get Next and position 2 gets Done, so the keyboard
        // action steps through the fields and ends on the last.
        holder.editField.setImeOptions(position == arrCommonViewInfo.size() - 1 ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
        // The password variation together with the asterisk transformation hides the typed
        // characters.
        holder.editField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        holder.editField.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        holder.editField.setTypeface(fontOpenSansRegular);


        // Each bind adds a watcher, so the previous one is removed first; otherwise watchers pile
        // up on a recycled field and the setText below would run every one of them.
        if (holder.textWatcher != null) {
            holder.editField.removeTextChangedListener(holder.textWatcher);
        }
        holder.editField.setText((String) commonViewInfo.getItem_val());
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                holder.textFieldHint.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
                // Uses the holder's position at change time so the text goes to the row this field
                // shows now.
                arrCommonViewInfo.get(holder.getAdapterPosition()).setItem_val(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        holder.editField.addTextChangedListener(holder.textWatcher);

    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return arrCommonViewInfo.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        private EditText editField;
        private TextView textFieldHint;
        private TextView textPrefix;
        private TextWatcher textWatcher;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            editField = (EditText) mView.findViewById(R.id.editField);
            textFieldHint = (TextView) mView.findViewById(R.id.textFieldHint);
            textPrefix = (TextView) mView.findViewById(R.id.textPrefix);

            // Fonts and the hidden prefix are set once per holder because they are the same for
            // every row.
            textFieldHint.setTypeface(fontOpenSansRegular);
            editField.setTypeface(fontOpenSansRegular);
            textPrefix.setTypeface(fontOpenSansRegular);
            textPrefix.setVisibility(View.GONE);

            editField.clearFocus();

        }
    }
}
