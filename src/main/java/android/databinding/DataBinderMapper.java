/*
 * Converts between three kinds of identifier used to bind views: numeric keys to key strings, view
 * tag strings to layout resource ids, and layout ids to typed binding objects. getLayoutId reads a
 * tag of the form "layout/<name>_0", switches on the tag's hash, confirms the match with equals,
 * and returns the matching R.layout id or 0. A caller can pass that id to getDataBinder, which
 * switches on it and hands the view and component to the static bind of the matching binding
 * class. The methods share no mutable state. They share only the convention that an unknown input
 * gives 0 as an id and then null as a binding. The key table in InnerBrLookup is static and is
 * only read by index.
 */
package android.databinding;

import android.view.View;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.databinding.ActivityAboutUsBinding;
import com.bm.rt.factorycheck.databinding.ActivityAddActionBinding;
import com.bm.rt.factorycheck.databinding.ActivityBaseBinding;
import com.bm.rt.factorycheck.databinding.ActivityCertificateInfoBinding;
import com.bm.rt.factorycheck.databinding.ActivityCertificationClassBinding;
import com.bm.rt.factorycheck.databinding.ActivityCheckGroupBinding;
import com.bm.rt.factorycheck.databinding.ActivityCheckRecordInfoBinding;
import com.bm.rt.factorycheck.databinding.ActivityCheckResultBinding;
import com.bm.rt.factorycheck.databinding.ActivityCompanyInfoBinding;
import com.bm.rt.factorycheck.databinding.ActivityComplaint1Binding;
import com.bm.rt.factorycheck.databinding.ActivityComplaintBinding;
import com.bm.rt.factorycheck.databinding.ActivityComplaintDetailBinding;
import com.bm.rt.factorycheck.databinding.ActivityCompleteDataBinding;
import com.bm.rt.factorycheck.databinding.ActivityEvaluate1Binding;
import com.bm.rt.factorycheck.databinding.ActivityEvaluateBinding;
import com.bm.rt.factorycheck.databinding.ActivityExteranlQualityFeedback1Binding;
import com.bm.rt.factorycheck.databinding.ActivityExteranlQualityFeedback2Binding;
import com.bm.rt.factorycheck.databinding.ActivityExteranlQualityFeedbackBinding;
import com.bm.rt.factorycheck.databinding.ActivityFactoryCheckDetailResultBinding;
import com.bm.rt.factorycheck.databinding.ActivityFactoryCheckResultBinding;
import com.bm.rt.factorycheck.databinding.ActivityFactoryContactsBinding;
import com.bm.rt.factorycheck.databinding.ActivityFeedbackBinding;
import com.bm.rt.factorycheck.databinding.ActivityFileDisplayBinding;
import com.bm.rt.factorycheck.databinding.ActivityForgetPasswordBinding;
import com.bm.rt.factorycheck.databinding.ActivityGuideBinding;
import com.bm.rt.factorycheck.databinding.ActivityHandlingProceduresBinding;
import com.bm.rt.factorycheck.databinding.ActivityHistoryCheckDetailBinding;
import com.bm.rt.factorycheck.databinding.ActivityHistoryCheckTaskBinding;
import com.bm.rt.factorycheck.databinding.ActivityHistoryCheckTaskCopyBinding;
import com.bm.rt.factorycheck.databinding.ActivityLoginBinding;
import com.bm.rt.factorycheck.databinding.ActivityMainBinding;
import com.bm.rt.factorycheck.databinding.ActivityManyiduBinding;
import com.bm.rt.factorycheck.databinding.ActivityMessageDetailBinding;
import com.bm.rt.factorycheck.databinding.ActivityMessageNotificationBinding;
import com.bm.rt.factorycheck.databinding.ActivityPdfviewBinding;
import com.bm.rt.factorycheck.databinding.ActivityPersonalInfoBinding;
import com.bm.rt.factorycheck.databinding.ActivityProcessingSchemeAcitivtyBinding;
import com.bm.rt.factorycheck.databinding.ActivityProductInfoBinding;
import com.bm.rt.factorycheck.databinding.ActivityQrcodeDetailBinding;
import com.bm.rt.factorycheck.databinding.ActivityRecordInfoBinding;
import com.bm.rt.factorycheck.databinding.ActivityRegisterBinding;
import com.bm.rt.factorycheck.databinding.ActivityRegisterSuccessBinding;
import com.bm.rt.factorycheck.databinding.ActivitySampleDetectionDetailBinding;
import com.bm.rt.factorycheck.databinding.ActivitySatisfactionSurveyBinding;
import com.bm.rt.factorycheck.databinding.ActivitySatisfactionSurveyTwoBinding;
import com.bm.rt.factorycheck.databinding.ActivitySearchBinding;
import com.bm.rt.factorycheck.databinding.ActivitySimpleCheckDetailResultBinding;
import com.bm.rt.factorycheck.databinding.ActivitySplashBinding;
import com.bm.rt.factorycheck.databinding.ActivitySystemSearchBinding;
import com.bm.rt.factorycheck.databinding.ActivityTaskExecuteInfoBinding;
import com.bm.rt.factorycheck.databinding.ActivityTaskListBinding;
import com.bm.rt.factorycheck.databinding.ActivityVersionUpdateBinding;
import com.bm.rt.factorycheck.databinding.ActivityWebViewBinding;
import com.bm.rt.factorycheck.databinding.ActivityWechatOfficialAccountsBinding;
import com.bm.rt.factorycheck.databinding.FragmentBaseBinding;
import com.bm.rt.factorycheck.databinding.FragmentCompanyInfoBinding;
import com.bm.rt.factorycheck.databinding.FragmentHomeBinding;
import com.bm.rt.factorycheck.databinding.FragmentSearchSystemBinding;
import com.bm.rt.factorycheck.databinding.FragmentTaskProgressBinding;
import com.bm.rt.factorycheck.databinding.FragmentUserCenterBinding;
import com.bm.rt.factorycheck.databinding.ItemCeritificateInfoBinding;
import com.bm.rt.factorycheck.databinding.ItemCertificationClassBinding;
import com.bm.rt.factorycheck.databinding.ItemCompleteDataBinding;
import com.bm.rt.factorycheck.databinding.ItemExternalQuality1Binding;
import com.bm.rt.factorycheck.databinding.ItemExternalQuality2Binding;
import com.bm.rt.factorycheck.databinding.ItemFactoryContactsBinding;
import com.bm.rt.factorycheck.databinding.ItemGroupPersonBinding;
import com.bm.rt.factorycheck.databinding.ItemHistoryCheckBinding;
import com.bm.rt.factorycheck.databinding.ItemHomePopBinding;
import com.bm.rt.factorycheck.databinding.ItemMessageNotificationBinding;
import com.bm.rt.factorycheck.databinding.ItemQuestionBinding;
import com.bm.rt.factorycheck.databinding.ItemRecordInfoBinding;
import com.bm.rt.factorycheck.databinding.ItemSampleDetectionDetailBinding;
import com.bm.rt.factorycheck.databinding.ItemSearchSystemBinding;
import com.bm.rt.factorycheck.databinding.ItemSearchSystemPersonBinding;
import com.bm.rt.factorycheck.databinding.ItemTaskListBinding;
import com.bm.rt.factorycheck.databinding.ItemWechatOfficialAccountBinding;
import com.bm.rt.factorycheck.databinding.LayoutCheckGroupBinding;

/**
 * Package-private, so only code in android.databinding can reach it. It has no instance fields, so
 * any instance behaves exactly like any other and one instance can be reused for every lookup.
 */
class DataBinderMapper {
    /**
     * Static nested holder for the key table. Java initialises a nested class on its first use, so
     * sKeys is built on the first convertBrIdToString call rather than when DataBinderMapper
     * itself is loaded.
     */
    private static class InnerBrLookup {
        /**
         * Position is the meaning: the id of a key is its index. Index 0 is "_all", and the
         * remaining 18 keys follow in alphabetical order, so "factory" is 5 and "file" is 6.
         * Inserting a key to keep that order shifts every later key up by one; a new key placed
         * before "file" would move "file" to 7. Any code holding the old numbers would then read
         * the wrong key.
         */
        static String[] sKeys = new String[]{"_all", "casuser", "certificate", "claaass", "custodian", "factory", "file", "group", "message", "object", "person", "product", "qrcode", "quality", "question", "result", "sample", "task", "user"};

        /**
         * A private constructor means no instance is ever made; the class only holds sKeys.
         */
        private InnerBrLookup() {
        }
    }

    /**
     * A static final int set from a literal is a compile-time constant. Code that reads it gets 15
     * copied in when it is compiled, so changing the value here takes effect for such readers only
     * once they are recompiled.
     */
    static final int TARGET_MIN_SDK = 15;

    /**
     * Takes no arguments and sets nothing, because every method works only from its parameters and
     * static data.
     */
    public DataBinderMapper() {
    }

    /**
     * Returns the key at index id. A negative or too large index returns null instead of throwing.
     * With 19 keys the valid range is 0 to 18.
     */
    String convertBrIdToString(int id) {
        // The upper bound is taken from sKeys.length rather than written as 19, so it moves with
        // the table if keys are added or removed.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // For example, id 3 gives "claaass" and id 18 gives "user".
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Binds an already inflated view to the binding class of layoutId, passing the component
     * through to bind. Ids not listed, including the 0 that getLayoutId returns for an unknown
     * tag, give null rather than an exception.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // A switch on int needs every case label to be a constant expression, so each R.layout
        // field used here must be a compile-time constant. The labels must also be distinct, so
        // two layouts can never share one branch. The order of the cases has no effect on which
        // branch runs.
        switch (layoutId) {
            // Each branch pairs one layout id with one binding class and returns at once, so no
            // branch falls through into the next. The same view and component objects are passed
            // on unchanged.
            case R.layout.activity_about_us:
                return ActivityAboutUsBinding.bind(view, dataBindingComponent);
            case R.layout.activity_add_action:
                return ActivityAddActionBinding.bind(view, dataBindingComponent);
            case R.layout.activity_base:
                return ActivityBaseBinding.bind(view, dataBindingComponent);
            case R.layout.activity_certificate_info:
                return ActivityCertificateInfoBinding.bind(view, dataBindingComponent);
            case R.layout.activity_certification_class:
                return ActivityCertificationClassBinding.bind(view, dataBindingComponent);
            case R.layout.activity_check_group:
                return ActivityCheckGroupBinding.bind(view, dataBindingComponent);
            case R.layout.activity_check_record_info:
                return ActivityCheckRecordInfoBinding.bind(view, dataBindingComponent);
            case R.layout.activity_check_result:
                return ActivityCheckResultBinding.bind(view, dataBindingComponent);
            case R.layout.activity_company_info:
                return ActivityCompanyInfoBinding.bind(view, dataBindingComponent);
            case R.layout.activity_complaint:
                return ActivityComplaintBinding.bind(view, dataBindingComponent);
            // activity_complaint and activity_complaint1 are two separate layouts with two
            // separate binding classes. The trailing digit is part of the name, so each has its
            // own id and branch.
            case R.layout.activity_complaint1:
                return ActivityComplaint1Binding.bind(view, dataBindingComponent);
            case R.layout.activity_complaint_detail:
                return ActivityComplaintDetailBinding.bind(view, dataBindingComponent);
            case R.layout.activity_complete_data:
                return ActivityCompleteDataBinding.bind(view, dataBindingComponent);
            case R.layout.activity_evaluate:
                return ActivityEvaluateBinding.bind(view, dataBindingComponent);
            // The layout name keeps an underscore before the digit (activity_evaluate_1), while
            // the class drops it (ActivityEvaluate1Binding). Only the id links the two, so a
            // renamed layout needs its case label changed here as well.
            case R.layout.activity_evaluate_1:
                return ActivityEvaluate1Binding.bind(view, dataBindingComponent);
            case R.layout.activity_exteranl_quality_feedback:
                return ActivityExteranlQualityFeedbackBinding.bind(view, dataBindingComponent);
            case R.layout.activity_exteranl_quality_feedback1:
                return ActivityExteranlQualityFeedback1Binding.bind(view, dataBindingComponent);
            case R.layout.activity_exteranl_quality_feedback2:
                return ActivityExteranlQualityFeedback2Binding.bind(view, dataBindingComponent);
            case R.layout.activity_factory_check_detail_result:
                return ActivityFactoryCheckDetailResultBinding.bind(view, dataBindingComponent);
            case R.layout.activity_factory_check_result:
                return ActivityFactoryCheckResultBinding.bind(view, dataBindingComponent);
            case R.layout.activity_factory_contacts:
                return ActivityFactoryContactsBinding.bind(view, dataBindingComponent);
            case R.layout.activity_feedback:
                return ActivityFeedbackBinding.bind(view, dataBindingComponent);
            case R.layout.activity_file_display:
                return ActivityFileDisplayBinding.bind(view, dataBindingComponent);
            case R.layout.activity_forget_password:
                return ActivityForgetPasswordBinding.bind(view, dataBindingComponent);
            case R.layout.activity_guide:
                return ActivityGuideBinding.bind(view, dataBindingComponent);
            case R.layout.activity_handling_procedures:
                return ActivityHandlingProceduresBinding.bind(view, dataBindingComponent);
            case R.layout.activity_history_check_detail:
                return ActivityHistoryCheckDetailBinding.bind(view, dataBindingComponent);
            case R.layout.activity_history_check_task:
                return ActivityHistoryCheckTaskBinding.bind(view, dataBindingComponent);
            // The "_copy" layout is matched by its own whole id. Nothing here matches by prefix,
            // so it never falls into the activity_history_check_task branch above.
            case R.layout.activity_history_check_task_copy:
                return ActivityHistoryCheckTaskCopyBinding.bind(view, dataBindingComponent);
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, dataBindingComponent);
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, dataBindingComponent);
            case R.layout.activity_manyidu:
                return ActivityManyiduBinding.bind(view, dataBindingComponent);
            case R.layout.activity_message_detail:
                return ActivityMessageDetailBinding.bind(view, dataBindingComponent);
            case R.layout.activity_message_notification:
                return ActivityMessageNotificationBinding.bind(view, dataBindingComponent);
            case R.layout.activity_pdfview:
                return ActivityPdfviewBinding.bind(view, dataBindingComponent);
            case R.layout.activity_personal_info:
                return ActivityPersonalInfoBinding.bind(view, dataBindingComponent);
            case R.layout.activity_processing_scheme_acitivty:
                return ActivityProcessingSchemeAcitivtyBinding.bind(view, dataBindingComponent);
            case R.layout.activity_product_info:
                return ActivityProductInfoBinding.bind(view, dataBindingComponent);
            case R.layout.activity_qrcode_detail:
                return ActivityQrcodeDetailBinding.bind(view, dataBindingComponent);
            case R.layout.activity_record_info:
                return ActivityRecordInfoBinding.bind(view, dataBindingComponent);
            case R.layout.activity_register:
                return ActivityRegisterBinding.bind(view, dataBindingComponent);
            case R.layout.activity_register_success:
                return ActivityRegisterSuccessBinding.bind(view, dataBindingComponent);
            case R.layout.activity_sample_detection_detail:
                return ActivitySampleDetectionDetailBinding.bind(view, dataBindingComponent);
            case R.layout.activity_satisfaction_survey:
                return ActivitySatisfactionSurveyBinding.bind(view, dataBindingComponent);
            case R.layout.activity_satisfaction_survey_two:
                return ActivitySatisfactionSurveyTwoBinding.bind(view, dataBindingComponent);
            case R.layout.activity_search:
                return ActivitySearchBinding.bind(view, dataBindingComponent);
            case R.layout.activity_simple_check_detail_result:
                return ActivitySimpleCheckDetailResultBinding.bind(view, dataBindingComponent);
            case R.layout.activity_splash:
                return ActivitySplashBinding.bind(view, dataBindingComponent);
            case R.layout.activity_system_search:
                return ActivitySystemSearchBinding.bind(view, dataBindingComponent);
            case R.layout.activity_task_execute_info:
                return ActivityTaskExecuteInfoBinding.bind(view, dataBindingComponent);
            case R.layout.activity_task_list:
                return ActivityTaskListBinding.bind(view, dataBindingComponent);
            case R.layout.activity_version_update:
                return ActivityVersionUpdateBinding.bind(view, dataBindingComponent);
            case R.layout.activity_web_view:
                return ActivityWebViewBinding.bind(view, dataBindingComponent);
            case R.layout.activity_wechat_official_accounts:
                return ActivityWechatOfficialAccountsBinding.bind(view, dataBindingComponent);
            // Fragment, item and layout_ layouts go through the same bind call as activity
            // layouts. A list row binds in exactly the same way as a whole screen.
            case R.layout.fragment_base:
                return FragmentBaseBinding.bind(view, dataBindingComponent);
            case R.layout.fragment_company_info:
                return FragmentCompanyInfoBinding.bind(view, dataBindingComponent);
            case R.layout.fragment_home:
                return FragmentHomeBinding.bind(view, dataBindingComponent);
            case R.layout.fragment_search_system:
                return FragmentSearchSystemBinding.bind(view, dataBindingComponent);
            case R.layout.fragment_task_progress:
                return FragmentTaskProgressBinding.bind(view, dataBindingComponent);
            case R.layout.fragment_user_center:
                return FragmentUserCenterBinding.bind(view, dataBindingComponent);
            case R.layout.item_ceritificate_info:
                return ItemCeritificateInfoBinding.bind(view, dataBindingComponent);
            case R.layout.item_certification_class:
                return ItemCertificationClassBinding.bind(view, dataBindingComponent);
            case R.layout.item_complete_data:
                return ItemCompleteDataBinding.bind(view, dataBindingComponent);
            // item_external_quality_1 and item_external_quality_2 each have their own binding
            // class. getLayoutId tells their tags apart by a hash difference of 961, as shown
            // there.
            case R.layout.item_external_quality_1:
                return ItemExternalQuality1Binding.bind(view, dataBindingComponent);
            case R.layout.item_external_quality_2:
                return ItemExternalQuality2Binding.bind(view, dataBindingComponent);
            case R.layout.item_factory_contacts:
                return ItemFactoryContactsBinding.bind(view, dataBindingComponent);
            case R.layout.item_group_person:
                return ItemGroupPersonBinding.bind(view, dataBindingComponent);
            case R.layout.item_history_check:
                return ItemHistoryCheckBinding.bind(view, dataBindingComponent);
            case R.layout.item_home_pop:
                return ItemHomePopBinding.bind(view, dataBindingComponent);
            case R.layout.item_message_notification:
                return ItemMessageNotificationBinding.bind(view, dataBindingComponent);
            case R.layout.item_question:
                return ItemQuestionBinding.bind(view, dataBindingComponent);
            case R.layout.item_record_info:
                return ItemRecordInfoBinding.bind(view, dataBindingComponent);
            case R.layout.item_sample_detection_detail:
                return ItemSampleDetectionDetailBinding.bind(view, dataBindingComponent);
            case R.layout.item_search_system:
                return ItemSearchSystemBinding.bind(view, dataBindingComponent);
            case R.layout.item_search_system_person:
                return ItemSearchSystemPersonBinding.bind(view, dataBindingComponent);
            case R.layout.item_task_list:
                return ItemTaskListBinding.bind(view, dataBindingComponent);
            case R.layout.item_wechat_official_account:
                return ItemWechatOfficialAccountBinding.bind(view, dataBindingComponent);
            // layout_check_group is a different id from activity_check_group, so the two bind
            // through different classes even though their names overlap.
            case R.layout.layout_check_group:
                return LayoutCheckGroupBinding.bind(view, dataBindingComponent);
            // Reached for 0 and for any id not listed. The caller must check for null before using
            // the result.
            default:
                return null;
        }
    }

    /**
     * This overload takes several root views for one layout. It returns null for any array and any
     * id, so none of the layouts in this file can be bound from more than one root through this
     * mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Expects tags written as "layout/" followed by the layout name and then "_0". The result is
     * the R.layout id for a known tag and 0 for anything else; passing 0 to getDataBinder reaches
     * its default branch and gives null.
     */
    int getLayoutId(String tag) {
        // This check must come before tag.hashCode(), which would otherwise throw a
        // NullPointerException on a null tag.
        if (tag == null) {
            return 0;
        }
        // The int switch on the hash narrows the candidates to one branch in a single step. The
        // equals inside that branch then confirms the full text, because different strings can
        // share a hash. A tag whose hash hits a case but whose text differs falls out of the
        // switch to return 0. Each case label must be the exact hash of its tag string, or that
        // tag can never match.
        switch (tag.hashCode()) {
            // String.hashCode sums s[i]*31^(n-1-i) in int arithmetic and wraps on overflow, which
            // is why labels can be negative. The feedback1 and feedback2 tags differ only in one
            // digit with "_0" after it. Their hashes therefore differ by 1*31*31 = 961, and
            // -2124436966 + 961 = -2124436005, which is the next label.
            case -2124436966:
                // The comparison is exact and case-sensitive. A tag with a different suffix, such
                // as "_1" instead of "_0", or with extra spaces, does not match and gives 0.
                if (tag.equals("layout/activity_exteranl_quality_feedback1_0")) {
                    return R.layout.activity_exteranl_quality_feedback1;
                }
                // On a failed equals this is break, not return. Control leaves the switch and the
                // method ends at the final return 0; it does not try any other case.
                break;
            // One equals per case is enough here because each label carries a single tag. If two
            // tags ever shared a hash, both would have to be tested inside the same case, since
            // Java rejects duplicate labels.
            case -2124436005:
                if (tag.equals("layout/activity_exteranl_quality_feedback2_0")) {
                    return R.layout.activity_exteranl_quality_feedback2;
                }
                break;
            case -2022152537:
                if (tag.equals("layout/item_history_check_0")) {
                    return R.layout.item_history_check;
                }
                break;
            case -1929642657:
                if (tag.equals("layout/activity_message_notification_0")) {
                    return R.layout.activity_message_notification;
                }
                break;
            case -1882720763:
                if (tag.equals("layout/activity_factory_check_result_0")) {
                    return R.layout.activity_factory_check_result;
                }
                break;
            case -1771601334:
                if (tag.equals("layout/item_sample_detection_detail_0")) {
                    return R.layout.item_sample_detection_detail;
                }
                break;
            case -1740383456:
                if (tag.equals("layout/activity_handling_procedures_0")) {
                    return R.layout.activity_handling_procedures;
                }
                break;
            case -1605077413:
                if (tag.equals("layout/item_message_notification_0")) {
                    return R.layout.item_message_notification;
                }
                break;
            case -1603734684:
                if (tag.equals("layout/activity_factory_contacts_0")) {
                    return R.layout.activity_factory_contacts;
                }
                break;
            case -1599356461:
                if (tag.equals("layout/activity_personal_info_0")) {
                    return R.layout.activity_personal_info;
                }
                break;
            case -1497444771:
                if (tag.equals("layout/activity_pdfview_0")) {
                    return R.layout.activity_pdfview;
                }
                break;
            case -1352079752:
                if (tag.equals("layout/activity_task_execute_info_0")) {
                    return R.layout.activity_task_execute_info;
                }
                break;
            case -1300519380:
                if (tag.equals("layout/fragment_base_0")) {
                    return R.layout.fragment_base;
                }
                break;
            case -1212573214:
                if (tag.equals("layout/item_task_list_0")) {
                    return R.layout.item_task_list;
                }
                break;
            case -1150686843:
                if (tag.equals("layout/activity_message_detail_0")) {
                    return R.layout.activity_message_detail;
                }
                break;
            case -1115993926:
                if (tag.equals("layout/fragment_home_0")) {
                    return R.layout.fragment_home;
                }
                break;
            case -977058176:
                if (tag.equals("layout/activity_satisfaction_survey_two_0")) {
                    return R.layout.activity_satisfaction_survey_two;
                }
                break;
            case -946793165:
                if (tag.equals("layout/activity_satisfaction_survey_0")) {
                    return R.layout.activity_satisfaction_survey;
                }
                break;
            case -838758289:
                if (tag.equals("layout/activity_history_check_detail_0")) {
                    return R.layout.activity_history_check_detail;
                }
                break;
            case -757272927:
                if (tag.equals("layout/activity_complaint_detail_0")) {
                    return R.layout.activity_complaint_detail;
                }
                break;
            case -738375072:
                if (tag.equals("layout/item_factory_contacts_0")) {
                    return R.layout.item_factory_contacts;
                }
                break;
            case -647415838:
                if (tag.equals("layout/activity_record_info_0")) {
                    return R.layout.activity_record_info;
                }
                break;
            case -643805918:
                if (tag.equals("layout/activity_complaint1_0")) {
                    return R.layout.activity_complaint1;
                }
                break;
            case -527951315:
                if (tag.equals("layout/fragment_search_system_0")) {
                    return R.layout.fragment_search_system;
                }
                break;
            case -462142662:
                if (tag.equals("layout/item_complete_data_0")) {
                    return R.layout.item_complete_data;
                }
                break;
            case -424391831:
                if (tag.equals("layout/activity_processing_scheme_acitivty_0")) {
                    return R.layout.activity_processing_scheme_acitivty;
                }
                break;
            case -305974213:
                if (tag.equals("layout/activity_file_display_0")) {
                    return R.layout.activity_file_display;
                }
                break;
            case -285419338:
                if (tag.equals("layout/activity_complete_data_0")) {
                    return R.layout.activity_complete_data;
                }
                break;
            // This tag ends in "_1_0": the layout's own "_1" followed by the usual "_0". Removing
            // a fixed "_0" from the end of any tag in this method leaves the layout name.
            case -269945593:
                if (tag.equals("layout/activity_evaluate_1_0")) {
                    return R.layout.activity_evaluate_1;
                }
                break;
            case -237232145:
                if (tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
                }
                break;
            case -206318910:
                if (tag.equals("layout/activity_guide_0")) {
                    return R.layout.activity_guide;
                }
                break;
            case -205567522:
                if (tag.equals("layout/item_question_0")) {
                    return R.layout.item_question;
                }
                break;
            case -101095475:
                if (tag.equals("layout/item_group_person_0")) {
                    return R.layout.item_group_person;
                }
                break;
            case -85590960:
                if (tag.equals("layout/activity_add_action_0")) {
                    return R.layout.activity_add_action;
                }
                break;
            case -81924821:
                if (tag.equals("layout/activity_check_record_info_0")) {
                    return R.layout.activity_check_record_info;
                }
                break;
            // A small positive value such as 5902867 is simply where the wrapped sum landed. The
            // sign and size of a label say nothing about the tag.
            case 5902867:
                if (tag.equals("layout/activity_history_check_task_copy_0")) {
                    return R.layout.activity_history_check_task_copy;
                }
                break;
            case 40086265:
                if (tag.equals("layout/activity_certification_class_0")) {
                    return R.layout.activity_certification_class;
                }
                break;
            case 101625572:
                if (tag.equals("layout/activity_search_0")) {
                    return R.layout.activity_search;
                }
                break;
            case 109121677:
                // activity_base and fragment_base end in the same "_base_0". The hash and the
                // equals test both cover the whole string, so a shared ending never confuses the
                // two.
                if (tag.equals("layout/activity_base_0")) {
                    return R.layout.activity_base;
                }
                break;
            case 163472579:
                if (tag.equals("layout/activity_simple_check_detail_result_0")) {
                    return R.layout.activity_simple_check_detail_result;
                }
                break;
            case 208565817:
                if (tag.equals("layout/activity_exteranl_quality_feedback_0")) {
                    return R.layout.activity_exteranl_quality_feedback;
                }
                break;
            case 238844609:
                if (tag.equals("layout/activity_feedback_0")) {
                    return R.layout.activity_feedback;
                }
                break;
            case 335639398:
                if (tag.equals("layout/item_record_info_0")) {
                    return R.layout.item_record_info;
                }
                break;
            case 394875441:
                if (tag.equals("layout/activity_complaint_0")) {
                    return R.layout.activity_complaint;
                }
                break;
            case 414498291:
                if (tag.equals("layout/activity_forget_password_0")) {
                    return R.layout.activity_forget_password;
                }
                break;
            case 423753077:
                if (tag.equals("layout/activity_main_0")) {
                    return R.layout.activity_main;
                }
                break;
            case 445564457:
                if (tag.equals("layout/item_home_pop_0")) {
                    return R.layout.item_home_pop;
                }
                break;
            case 446645973:
                if (tag.equals("layout/activity_evaluate_0")) {
                    return R.layout.activity_evaluate;
                }
                break;
            case 480333148:
                if (tag.equals("layout/item_wechat_official_account_0")) {
                    return R.layout.item_wechat_official_account;
                }
                break;
            case 559543209:
                if (tag.equals("layout/layout_check_group_0")) {
                    return R.layout.layout_check_group;
                }
                break;
            case 659362845:
                if (tag.equals("layout/activity_wechat_official_accounts_0")) {
                    return R.layout.activity_wechat_official_accounts;
                }
                break;
            case 697109804:
                if (tag.equals("layout/activity_web_view_0")) {
                    return R.layout.activity_web_view;
                }
                break;
            case 809842544:
                if (tag.equals("layout/item_search_system_0")) {
                    return R.layout.item_search_system;
                }
                break;
            case 937272558:
                if (tag.equals("layout/fragment_task_progress_0")) {
                    return R.layout.fragment_task_progress;
                }
                break;
            case 960063058:
                if (tag.equals("layout/activity_certificate_info_0")) {
                    return R.layout.activity_certificate_info;
                }
                break;
            case 1018757388:
                if (tag.equals("layout/activity_about_us_0")) {
                    return R.layout.activity_about_us;
                }
                break;
            case 1171281768:
                if (tag.equals("layout/activity_qrcode_detail_0")) {
                    return R.layout.activity_qrcode_detail;
                }
                break;
            // The first of an adjacent pair: item_external_quality_1 and item_external_quality_2
            // differ only in the digit two places before the end.
            case 1236868341:
                if (tag.equals("layout/item_external_quality_1_0")) {
                    return R.layout.item_external_quality_1;
                }
                break;
            // That single-digit difference gives the same 31*31 spacing as the feedback pair:
            // 1236868341 + 961 = 1236869302.
            case 1236869302:
                if (tag.equals("layout/item_external_quality_2_0")) {
                    return R.layout.item_external_quality_2;
                }
                break;
            case 1297719499:
                if (tag.equals("layout/fragment_company_info_0")) {
                    return R.layout.fragment_company_info;
                }
                break;
            case 1317427598:
                if (tag.equals("layout/activity_check_group_0")) {
                    return R.layout.activity_check_group;
                }
                break;
            case 1331302800:
                if (tag.equals("layout/fragment_user_center_0")) {
                    return R.layout.fragment_user_center;
                }
                break;
            case 1343400240:
                if (tag.equals("layout/activity_check_result_0")) {
                    return R.layout.activity_check_result;
                }
                break;
            case 1346574892:
                if (tag.equals("layout/activity_company_info_0")) {
                    return R.layout.activity_company_info;
                }
                break;
            case 1371565254:
                if (tag.equals("layout/activity_sample_detection_detail_0")) {
                    return R.layout.activity_sample_detection_detail;
                }
                break;
            case 1401195084:
                if (tag.equals("layout/activity_version_update_0")) {
                    return R.layout.activity_version_update;
                }
                break;
            case 1447668581:
                if (tag.equals("layout/activity_factory_check_detail_result_0")) {
                    return R.layout.activity_factory_check_detail_result;
                }
                break;
            case 1478526330:
                if (tag.equals("layout/activity_product_info_0")) {
                    return R.layout.activity_product_info;
                }
                break;
            case 1534346886:
                if (tag.equals("layout/item_search_system_person_0")) {
                    return R.layout.item_search_system_person;
                }
                break;
            case 1573928931:
                if (tag.equals("layout/activity_splash_0")) {
                    return R.layout.activity_splash;
                }
                break;
            case 1574576765:
                if (tag.equals("layout/item_certification_class_0")) {
                    return R.layout.item_certification_class;
                }
                break;
            case 1587405505:
                if (tag.equals("layout/activity_manyidu_0")) {
                    return R.layout.activity_manyidu;
                }
                break;
            case 1663230334:
                if (tag.equals("layout/activity_system_search_0")) {
                    return R.layout.activity_system_search;
                }
                break;
            case 1754036195:
                if (tag.equals("layout/activity_history_check_task_0")) {
                    return R.layout.activity_history_check_task;
                }
                break;
            case 1859323831:
                if (tag.equals("layout/item_ceritificate_info_0")) {
                    return R.layout.item_ceritificate_info;
                }
                break;
            case 1923491363:
                if (tag.equals("layout/activity_register_success_0")) {
                    return R.layout.activity_register_success;
                }
                break;
            case 1946176862:
                if (tag.equals("layout/activity_task_list_0")) {
                    return R.layout.activity_task_list;
                }
                break;
            // The case with the largest label. Because case order does not affect the result, a
            // new tag can be added anywhere as long as its label is its own exact hash.
            case 2013163103:
                if (tag.equals("layout/activity_register_0")) {
                    return R.layout.activity_register;
                }
                break;
        }
        // This is the shared exit for a hash with no case and for a hash match whose equals
        // failed. 0 works as "not found" because Android resource ids are never 0, and
        // getDataBinder has no case for it.
        return 0;
    }
}
