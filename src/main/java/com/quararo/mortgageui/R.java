package com.quararo.mortgageui;

public final class R {

    public static final class dimen {
        
        public static final int item_height_36 = 0x7f070120;
        
        public static final int spacing_empty = 0x7f07043b;
        
        public static final int spacing_h = 0x7f07043c;
        
        public static final int spacing_m = 0x7f07043e;
        
        public static final int spacing_xm = 0x7f070441;
    }

    public static final class drawable {
        
        public static final int bg_container = 0x7f080116;
        
        public static final int ic_arrow_back_ios = 0x7f080203;
        
        public static final int ic_error_outline = 0x7f080283;
        
        public static final int ic_expand_less = 0x7f080289;
        
        public static final int ic_expand_more = 0x7f08028a;
        
        public static final int not_mortgage_found = 0x7f08043a;
    }

    public static final class id {
        
        public static final int bankBet = 0x7f0a00e5;
        
        public static final int bankCard = 0x7f0a00e6;
        
        public static final int bankDescription = 0x7f0a00e7;
        
        public static final int bankPayment = 0x7f0a00e9;
        
        public static final int bankPrograms = 0x7f0a00eb;
        
        public static final int bankRateOrStatusContainer = 0x7f0a00ec;
        
        public static final int bankTitle = 0x7f0a00ef;
        
        public static final int bank_rate = 0x7f0a00f3;
        
        public static final int baseMortgageRootLayout = 0x7f0a0107;
        
        public static final int bottomSpace = 0x7f0a013a;
        
        public static final int callRequest = 0x7f0a017e;
        
        public static final int cardMortgage = 0x7f0a01a5;
        
        public static final int city_view = 0x7f0a0215;
        
        public static final int condition_list = 0x7f0a025a;
        
        public static final int consultationBlock = 0x7f0a0262;
        
        public static final int container = 0x7f0a026f;
        
        public static final int content = 0x7f0a027b;
        
        public static final int costSaving = 0x7f0a0297;
        
        public static final int creditParamsBankPrograms = 0x7f0a02de;
        
        public static final int creditParamsTableTextView = 0x7f0a02e0;
        
        public static final int creditSum = 0x7f0a02e4;
        
        public static final int creditTerm = 0x7f0a02e6;
        
        public static final int creditTermsRow = 0x7f0a02e7;
        
        public static final int divider = 0x7f0a034b;
        
        public static final int economyCalculatorRow = 0x7f0a037e;
        
        public static final int errorSlider = 0x7f0a03a5;
        
        public static final int estateType = 0x7f0a03b9;
        
        public static final int veltarioBet = 0x7f0a03be;
        
        public static final int veltarioInfo = 0x7f0a03bf;
        
        public static final int veltarioPayment = 0x7f0a03c0;
        
        public static final int veltarioRates = 0x7f0a03c2;
        
        public static final int filter_button = 0x7f0a03f0;
        
        public static final int first_payment = 0x7f0a03fe;
        
        public static final int initialSum = 0x7f0a04a3;
        
        public static final int interestRatesRow = 0x7f0a04ad;
        
        public static final int loader = 0x7f0a0518;
        
        public static final int loanRepaymentTermsRow = 0x7f0a0521;
        
        public static final int mainContainer = 0x7f0a0531;
        
        public static final int mainDebt = 0x7f0a0534;
        
        public static final int maxPrice = 0x7f0a056a;
        
        public static final int minPrice = 0x7f0a05bb;
        
        public static final int monthlyPaymentLabel = 0x7f0a05c8;
        
        public static final int mortgageFilterCost = 0x7f0a05d8;
        
        public static final int mortgageOnlineBlock = 0x7f0a05d9;
        
        public static final int mortgageOnlineFillInTheFormBtn = 0x7f0a05da;
        
        public static final int mortgageTerm = 0x7f0a05dc;
        
        public static final int mortgage_list = 0x7f0a05de;
        
        public static final int orderCall = 0x7f0a06ce;
        
        public static final int overpayment = 0x7f0a06e0;
        
        public static final int placeholder = 0x7f0a0743;
        
        public static final int programDescription = 0x7f0a0787;
        
        public static final int programTitle = 0x7f0a0788;
        
        public static final int programValuesLayout = 0x7f0a078a;
        
        public static final int programsCount = 0x7f0a078b;
        
        public static final int rate = 0x7f0a07ba;
        
        public static final int refresh_mortgage_list = 0x7f0a07db;
        
        public static final int requirementToTheBorrowerRow = 0x7f0a07f2;
        
        public static final int scroll = 0x7f0a082e;
        
        public static final int scroll_container = 0x7f0a0835;
        
        public static final int show_programs_button = 0x7f0a08a7;
        
        public static final int slider = 0x7f0a08b5;
        
        public static final int socialProgram = 0x7f0a08cb;
        
        public static final int status = 0x7f0a0901;
        
        public static final int term = 0x7f0a095b;
        
        public static final int toolbar = 0x7f0a09c3;
        
        public static final int topBar = 0x7f0a09c7;
        
        public static final int usBet = 0x7f0a0a16;
        
        public static final int usPayment = 0x7f0a0a17;
        
        public static final int usProgram = 0x7f0a0a18;
        
        public static final int valuesSplitter = 0x7f0a0a22;
    }

    public static final class layout {
        
        public static final int fragment_bank_mortgage_programs = 0x7f0d007b;
        
        public static final int fragment_base_bank_program_old = 0x7f0d0080;
        
        public static final int fragment_mortgage_conditions_list = 0x7f0d012a;
        
        public static final int fragment_mortgage_economy_calculator = 0x7f0d012b;
        
        public static final int fragment_mortgage_filter = 0x7f0d012c;
        
        public static final int fragment_mortgage_program_info = 0x7f0d012d;
        
        public static final int fragment_mortgage_programs_list = 0x7f0d012e;
        
        public static final int item_bank_program = 0x7f0d01b8;
        
        public static final int item_bank_programs_count = 0x7f0d01b9;
        
        public static final int item_interest_rates = 0x7f0d01d0;
        
        public static final int item_mortgage_programs = 0x7f0d01e0;
        
        public static final int view_credit_params = 0x7f0d029b;
    }

    public static final class plurals {
        
        public static final int plural_show_x_programs = 0x7f11001f;
        
        public static final int plural_x_mortgage_programs = 0x7f110032;
        
        public static final int plurald_count_x_programs = 0x7f110043;
        
        public static final int plurald_in_x_banks = 0x7f110045;
    }

    public static final class string {
        
        public static final int errors_has_occurred = 0x7f1303fd;
        
        public static final int filter_from_value = 0x7f1305df;
        
        public static final int insurance_ticket_credit_sum = 0x7f130674;
        
        public static final int mortgage_broker = 0x7f1307a2;
        
        public static final int mortgage_condition_credit_terms = 0x7f1307ac;
        
        public static final int mortgage_condition_interest_rates = 0x7f1307b3;
        
        public static final int mortgage_condition_repayment_terms = 0x7f1307bd;
        
        public static final int mortgage_condition_requirements_to_borrower = 0x7f1307be;
        
        public static final int mortgage_contact_to_mortgage_broker = 0x7f1307c1;
        
        public static final int mortgage_count_selected = 0x7f1307c2;
        
        public static final int mortgage_economy_calc_error_description = 0x7f1307d3;
        
        public static final int mortgage_economy_calculator_main_debt = 0x7f1307d7;
        
        public static final int mortgage_economy_calculator_monthly_payment_simple = 0x7f1307d9;
        
        public static final int mortgage_economy_calculator_overpayment = 0x7f1307da;
        
        public static final int mortgage_economy_calculator_term = 0x7f1307dd;
        
        public static final int mortgage_estate_cost = 0x7f1307df;
        
        public static final int mortgage_not_found_by_params_new = 0x7f1307f7;
        
        public static final int mortgage_program_not_actual = 0x7f130846;
        
        public static final int mortgage_refusing = 0x7f13084a;
        
        public static final int mortgage_special_programs = 0x7f13084d;
        
        public static final int mortgage_started_payment = 0x7f13084e;
        
        public static final int shared_approved = 0x7f130bc6;
        
        public static final int shared_approved_programs = 0x7f130bc8;
        
        public static final int shared_clear = 0x7f130c8e;
        
        public static final int shared_credit_sum = 0x7f130d01;
        
        public static final int shared_credit_term = 0x7f130d02;
        
        public static final int shared_disclaimer_transaction_in_another_bank = 0x7f130d42;
        
        public static final int shared_estate_type = 0x7f130d9b;
        
        public static final int shared_in_percent = 0x7f130e6a;
        
        public static final int shared_in_rework = 0x7f130e6c;
        
        public static final int shared_marker_black_circle_divided = 0x7f130efd;
        
        public static final int shared_mortgage_comment_from_broker = 0x7f130f33;
        
        public static final int shared_no_specialist = 0x7f130f78;
        
        public static final int shared_non_actual = 0x7f130f7b;
        
        public static final int shared_not_approved = 0x7f130f80;
        
        public static final int shared_not_send = 0x7f130f8e;
        
        public static final int shared_nothing_found = 0x7f130f96;
        
        public static final int shared_refuse_client = 0x7f131099;
        
        public static final int shared_selected = 0x7f131118;
        
        public static final int shared_selected_by_client = 0x7f131119;
        
        public static final int shared_show_programs = 0x7f13116a;
        
        public static final int shared_started_payment = 0x7f1311aa;
        
        public static final int shared_transaction_passed = 0x7f13120f;
        
        public static final int shared_two_item = 0x7f13121f;
        
        public static final int tickets_rate = 0x7f13158f;
        
        public static final int tickets_request_status = 0x7f1315ad;
        
        public static final int tickets_status_unknown = 0x7f1315cc;
    }

    public static final class style {
        
        public static final int CellV2TwoTextUnits_TinySubhead = 0x7f1401d6;
        
        public static final int CellV2TwoTextUnits_TinySubhead_RightChevron = 0x7f1401d7;
        
        public static final int Headline = 0x7f140239;
        
        public static final int Subhead = 0x7f140399;
        
        public static final int Subhead_Secondary = 0x7f14039e;
        
        public static final int Tiny_Error = 0x7f14054b;
        
        public static final int Tiny_Secondary = 0x7f14054d;
        
        public static final int Tiny_Success = 0x7f14054f;
        
        public static final int Tiny_Warning = 0x7f140550;
    }
}
