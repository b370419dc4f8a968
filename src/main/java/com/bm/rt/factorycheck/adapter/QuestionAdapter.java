/*
 * Presents questionnaire questions as numbered rows, each with a text field whose input is stored
 * as that question's answer. Every holder keeps its current text watcher, so a rebind can detach
 * the old watcher before attaching one for the new question. The field is filled only after that
 * swap.
 */
package com.bm.rt.factorycheck.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseRecyclerViewAdapter;
import com.bm.rt.factorycheck.base.BaseRecyclerViewHolder;
import com.bm.rt.factorycheck.bean.Question;
import com.bm.rt.factorycheck.databinding.ItemQuestionBinding;

public class QuestionAdapter extends BaseRecyclerViewAdapter<Question> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_question);
    }

    class ViewHolder extends BaseRecyclerViewHolder<Question, ItemQuestionBinding> {
        /**
         * The watcher attached to this row's field; it is null before the first bind.
         */
        private TextWatcher mWatcher;

        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(final Question question, final int position) {
            if (question != null) {
                binding.setQuestion(question);
                // Numbering is one-based, so position 0 with info X shows 1、X.
                binding.tvName.setText(position + 1 + "、" + question.QUESTION_IFON);
                // A recycled row drops the watcher of the question it showed before.
                binding.etContent.removeTextChangedListener(mWatcher);
                binding.etContent.addTextChangedListener(mWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // Runs on every edit and also on the setText below, which refreshes the
                        // count at bind time; a 12-character answer shows 12/200. A null answer is
                        // shown as empty text and so becomes an empty string.
                        question.answer = charSequence.toString();
                        binding.tvCount.setText(charSequence.length() + "/200");
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                // Shows this question's answer and count, not what the row held before.
                binding.etContent.setText(question.answer);
            }
        }
    }
}
