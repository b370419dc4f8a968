/*
 * Builds an evaluation list made of one header row, one row per Personnel, and a footer that holds
 * a comment box, a character counter and a submit button. Because of the header, list index =
 * adapter position − 1, and getItemCount is size + 2. A person row shows a role-prefixed name, a
 * yes/no choice for again_visit and six rating bars; their listeners write straight into the
 * Personnel objects of the shared list, and showRating restores the stored values when a row is
 * bound again. On submit, the footer checks that every person has all six ratings. It then joins
 * the people into ";"-separated records and passes the comment text, the records and the footer
 * position to the listener set through setOnItemClickListener.
 */
package com.bm.rt.factorycheck.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.Personnels;
import com.bm.rt.factorycheck.interfaces.OnEvaluateSubmitClickListener;
import com.bm.rt.factorycheck.utils.ToastUtils;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

/**
 * 评价适配器
 */

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.EvaluateHolder> {

    /**
     * The three view-type codes only need to differ from each other; getItemViewType returns them
     * and the holder keeps them.
     */
    private static final int HEADER = 291;
    private static final int FOOTER = 292;
    private static final int NORMAL = 293;
    /**
     * Indexed by star count: index 0, the empty entry, stands for "not rated" and 1–5 are the
     * labels the rating listeners show, so a stored rating must lie in 0–5.
     */
    private static final String[] RATING_TEXTS = {"", "不满意", "待改进", "一般", "较满意", "满意"};

    private Context mContext;
    /**
     * Held by reference: the rating and radio listeners change these Personnel objects in place,
     * and submit reads the same objects back.
     */
    private List<Personnels.Personnel> mList;
    /**
     * Null until setOnItemClickListener is called; while it is null, tapping submit does nothing.
     */
    private OnEvaluateSubmitClickListener mListener;
    /**
     * Reused for every submit tap and cleared at the start of each tap.
     */
    StringBuilder sb = new StringBuilder();

    public EvaluateAdapter(Context context, List<Personnels.Personnel> list) {
        mContext = context;
        mList = list;
    }

    /**
     * 判断是头部、item、还是底部
     */
    @Override
    public int getItemViewType(int position) {
        // With 3 people, position 0 is HEADER, positions 1–3 are NORMAL and position 4 (size + 1)
        // is FOOTER.
        return position == 0 ? HEADER : position == mList.size() + 1 ? FOOTER : NORMAL;
    }

    @Override
    public EvaluateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a type code that getItemViewType never returns.
        EvaluateHolder holder = null;
        if (viewType == HEADER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.header_evaluate, parent, false);
            holder = new EvaluateHolder(view, HEADER);
        } else if (viewType == FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.footer_evaluate, parent, false);
            holder = new EvaluateHolder(view, FOOTER);
        } else if (viewType == NORMAL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate, parent, false);
            holder = new EvaluateHolder(view, NORMAL);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final EvaluateHolder holder, final int position) {
        // Header rows have nothing to bind, so only person and footer rows are handled.
        if (holder.viewType == NORMAL) {
            // Skips the header: position 1 maps to list index 0.
            final Personnels.Personnel personnel = mList.get(position - 1);

            // Role 1 gets the "组长：" prefix and role 0 gets "组员："; any other role leaves tv_name as
            // it was.
            if (personnel.role == 1) {
                holder.tv_name.setText("组长：" + personnel.custodian_name);
            } else if (personnel.role == 0) {
                holder.tv_name.setText("组员：" + personnel.custodian_name);
            }

            // This listener is attached before the check() call below, so any callback that call
            // fires writes into this person and not into the row's previous one.
            holder.rg_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    if (R.id.rb_yes == checkedId) {
                        personnel.again_visit = 1;
                    } else if (R.id.rb_no == checkedId) {
                        personnel.again_visit = 0;
                    }
                }
            });
            // A recycled row shows this person's own choice and ratings, not the last person's.
            holder.rg_radio_group.check(personnel.again_visit == 1 ? R.id.rb_yes : R.id.rb_no);
            // Restores each of the six stored ratings to its bar and label; a person who has not
            // been rated yet (0) shows no stars.
            showRating(holder.rating_bar_one, holder.tv_one, personnel.rating_one);
            showRating(holder.rating_bar_two, holder.tv_two, personnel.rating_two);
            showRating(holder.rating_bar_three, holder.tv_three, personnel.rating_three);
            showRating(holder.rating_bar_four, holder.tv_four, personnel.rating_four);
            showRating(holder.rating_bar_five, holder.tv_five, personnel.rating_five);
            showRating(holder.rating_bar_six, holder.tv_six, personnel.rating_six);

            // Each of the six bar listeners follows the same steps, writing into its own rating
            // field.
            holder.rating_bar_one.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    // A negative count hides the label and stores nothing.
                    if (RatingCount < 0) {
                        holder.tv_one.setVisibility(View.INVISIBLE);
                    } else {
                        holder.tv_one.setVisibility(View.VISIBLE);
                        // Only whole counts 1–5 change the text; for example, 2.5 leaves the old
                        // text in place but still stores 2 below.
                        if (RatingCount == 1) {
                            holder.tv_one.setText("不满意");
                        } else if (RatingCount == 2) {
                            holder.tv_one.setText("待改进");
                        } else if (RatingCount == 3) {
                            holder.tv_one.setText("一般");
                        } else if (RatingCount == 4) {
                            holder.tv_one.setText("较满意");
                        } else if (RatingCount == 5) {
                            holder.tv_one.setText("满意");
                        }
                        // The cast truncates, and a stored 0 counts as "not rated" when the form
                        // is submitted.
                        personnel.rating_one = ((int) RatingCount);
                    }
                }
            });

            // Same steps as the first bar, storing into rating_two.
            holder.rating_bar_two.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    if (RatingCount < 0) {
                        holder.tv_two.setVisibility(View.INVISIBLE);
                    } else {
                        holder.tv_two.setVisibility(View.VISIBLE);
                        if (RatingCount == 1) {
                            holder.tv_two.setText("不满意");
                        } else if (RatingCount == 2) {
                            holder.tv_two.setText("待改进");
                        } else if (RatingCount == 3) {
                            holder.tv_two.setText("一般");
                        } else if (RatingCount == 4) {
                            holder.tv_two.setText("较满意");
                        } else if (RatingCount == 5) {
                            holder.tv_two.setText("满意");
                        }
                        personnel.rating_two = ((int) RatingCount);
                    }
                }
            });

            // Same steps, storing into rating_three.
            holder.rating_bar_three.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    if (RatingCount < 0) {
                        holder.tv_three.setVisibility(View.INVISIBLE);
                    } else {
                        holder.tv_three.setVisibility(View.VISIBLE);
                        if (RatingCount == 1) {
                            holder.tv_three.setText("不满意");
                        } else if (RatingCount == 2) {
                            holder.tv_three.setText("待改进");
                        } else if (RatingCount == 3) {
                            holder.tv_three.setText("一般");
                        } else if (RatingCount == 4) {
                            holder.tv_three.setText("较满意");
                        } else if (RatingCount == 5) {
                            holder.tv_three.setText("满意");
                        }
                        personnel.rating_three = ((int) RatingCount);
                    }
                }
            });

            // Same steps, storing into rating_four.
            holder.rating_bar_four.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    if (RatingCount < 0) {
                        holder.tv_four.setVisibility(View.INVISIBLE);
                    } else {
                        holder.tv_four.setVisibility(View.VISIBLE);
                        if (RatingCount == 1) {
                            holder.tv_four.setText("不满意");
                        } else if (RatingCount == 2) {
                            holder.tv_four.setText("待改进");
                        } else if (RatingCount == 3) {
                            holder.tv_four.setText("一般");
                        } else if (RatingCount == 4) {
                            holder.tv_four.setText("较满意");
                        } else if (RatingCount == 5) {
                            holder.tv_four.setText("满意");
                        }
                        personnel.rating_four = ((int) RatingCount);
                    }
                }
            });

            // Same steps, storing into rating_five.
            holder.rating_bar_five.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    if (RatingCount < 0) {
                        holder.tv_five.setVisibility(View.INVISIBLE);
                    } else {
                        holder.tv_five.setVisibility(View.VISIBLE);
                        if (RatingCount == 1) {
                            holder.tv_five.setText("不满意");
                        } else if (RatingCount == 2) {
                            holder.tv_five.setText("待改进");
                        } else if (RatingCount == 3) {
                            holder.tv_five.setText("一般");
                        } else if (RatingCount == 4) {
                            holder.tv_five.setText("较满意");
                        } else if (RatingCount == 5) {
                            holder.tv_five.setText("满意");
                        }
                        personnel.rating_five = ((int) RatingCount);
                    }
                }
            });

            // Same steps, storing into rating_six.
            holder.rating_bar_six.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    if (RatingCount < 0) {
                        holder.tv_six.setVisibility(View.INVISIBLE);
                    } else {
                        holder.tv_six.setVisibility(View.VISIBLE);
                        if (RatingCount == 1) {
                            holder.tv_six.setText("不满意");
                        } else if (RatingCount == 2) {
                            holder.tv_six.setText("待改进");
                        } else if (RatingCount == 3) {
                            holder.tv_six.setText("一般");
                        } else if (RatingCount == 4) {
                            holder.tv_six.setText("较满意");
                        } else if (RatingCount == 5) {
                            holder.tv_six.setText("满意");
                        }
                        personnel.rating_six = ((int) RatingCount);
                    }
                }
            });
        } else if (holder.viewType == FOOTER) {
            // Re-attached on each footer bind, so it captures the footer's current position.
            holder.btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Clearing is needed because sb is a field: otherwise records from an
                        // earlier tap, or from one stopped by the check below, would be sent
                        // again.
                        sb.setLength(0);
                        for (int i = 0; i < mList.size(); i++) {
                            Personnels.Personnel personnel = mList.get(i);

                            //如果评分为空，就提示补全评分内容。
                            if (personnel.rating_one == 0 || personnel.rating_two == 0 || personnel.rating_three == 0
                                    || personnel.rating_four == 0 || personnel.rating_five == 0 || personnel.rating_six == 0) {
                                // The first person with any missing rating stops the whole submit,
                                // and the listener is not called.
                                ToastUtils.showToast("请补全评价内容");
                                return;
                            }

                            // Each record holds ten comma-separated fields: custodian_id, the six
                            // ratings, again_visit, custodian_name and role. For example, id 7
                            // rated 5,4,3,5,5,4 with again_visit 1 and role 1 gives
                            // "7,5,4,3,5,5,4,1,<name>,1;".
                            sb.append(personnel.custodian_id + "," +
                                    personnel.rating_one + "," +
                                    personnel.rating_two + "," +
                                    personnel.rating_three + "," +
                                    personnel.rating_four + "," +
                                    personnel.rating_five + "," +
                                    personnel.rating_six + "," +
                                    personnel.again_visit + "," +
                                    personnel.custodian_name + "," +
                                    personnel.role + ";");
                        }
                        // The substring drops the final ";"; with an empty list no record is
                        // sent. The position passed here is the footer's, size + 1.
                        mListener.onClick(holder.et_content.getText().toString(), sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1), position);
                    }
                }
            });

            // The counter only displays the length against 200; this watcher does not shorten the
            // text. A holder bound again keeps the watcher it has.
            if (holder.et_content.getTag() != null) {
                return;
            }
            // The tag marks the EditText as already having its watcher, and the check above
            // returns early on later binds.
            holder.et_content.setTag(true);
            holder.et_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Counts the characters of the current text; for example, 15 characters show
                    // "15/200".
                    holder.tv_text_number.setText(s.length() + "/200");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    /**
     * Shows a stored rating as the rating bars' listeners do: 0 (not yet rated) hides the label.
     */
    private static void showRating(RatingBar bar, TextView label, int rating) {
        // Sets the bar to the stored whole-star count.
        bar.setStar(rating);
        label.setVisibility(rating > 0 ? View.VISIBLE : View.INVISIBLE);
        // The text is set even when the label is hidden; a rating outside 0–5 would throw an
        // ArrayIndexOutOfBoundsException here.
        label.setText(RATING_TEXTS[rating]);
    }

    /**
     * Despite its name, this listener receives the footer's submit, not taps on individual items.
     */
    public void setOnItemClickListener(OnEvaluateSubmitClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header and one for the footer; an empty list still shows both, and
        // submit then sends an empty record string.
        return mList.size() + 2;
    }

    /**
     * Looks up only the views that its row type uses and leaves the others null, which is why
     * onBindViewHolder branches on viewType before touching any view.
     */
    class EvaluateHolder extends RecyclerView.ViewHolder {
        /**
         * Stored here so that binding can branch on the row type without asking the adapter again.
         */
        private int viewType;

        private RadioButton rb_yes;
        private RadioButton rb_no;
        private RadioGroup rg_radio_group;
        private TextView tv_name;

        private RatingBar rating_bar_one;
        private RatingBar rating_bar_two;
        private RatingBar rating_bar_three;
        private RatingBar rating_bar_four;
        private RatingBar rating_bar_five;
        private RatingBar rating_bar_six;

        private TextView tv_one;
        private TextView tv_two;
        private TextView tv_three;
        private TextView tv_four;
        private TextView tv_five;
        private TextView tv_six;

        private EditText et_content;
        private TextView tv_text_number;
        private Button btn_submit;

        public EvaluateHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;

            // The header layout has no views that the adapter updates.
            if (viewType == HEADER) {

            } else if (viewType == FOOTER) {
                et_content = ((EditText) itemView.findViewById(R.id.et_content));
                tv_text_number = ((TextView) itemView.findViewById(R.id.tv_text_number));
                btn_submit = ((Button) itemView.findViewById(R.id.btn_submit));
            } else if (viewType == NORMAL) {
                rb_yes = ((RadioButton) itemView.findViewById(R.id.rb_yes));
                rb_no = ((RadioButton) itemView.findViewById(R.id.rb_no));
                rg_radio_group = ((RadioGroup) itemView.findViewById(R.id.rg_radio_group));
                tv_name = ((TextView) itemView.findViewById(R.id.tv_name));

                rating_bar_one = ((RatingBar) itemView.findViewById(R.id.rating_bar_one));
                rating_bar_two = ((RatingBar) itemView.findViewById(R.id.rating_bar_two));
                rating_bar_three = ((RatingBar) itemView.findViewById(R.id.rating_bar_three));
                rating_bar_four = ((RatingBar) itemView.findViewById(R.id.rating_bar_four));
                rating_bar_five = ((RatingBar) itemView.findViewById(R.id.rating_bar_five));
                rating_bar_six = ((RatingBar) itemView.findViewById(R.id.rating_bar_six));

                tv_one = ((TextView) itemView.findViewById(R.id.tv_one));
                tv_two = ((TextView) itemView.findViewById(R.id.tv_two));
                tv_three = ((TextView) itemView.findViewById(R.id.tv_three));
                tv_four = ((TextView) itemView.findViewById(R.id.tv_four));
                tv_five = ((TextView) itemView.findViewById(R.id.tv_five));
                tv_six = ((TextView) itemView.findViewById(R.id.tv_six));
            }
        }
    }
}
