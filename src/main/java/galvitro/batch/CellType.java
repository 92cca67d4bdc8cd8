/*
 * Maps display-cell type names to numeric ids and sorts the ids from 500 upward into layout
 * groups. A name's id is its position in one of two string arrays: strings counts from 0 and
 * pui_array_strings counts from 500, and the int constants must line up with those positions.
 * fromString builds a name-to-id map on its first call and fills the three PUI group sets from the
 * int arrays in the same call. So the isPuiGridCell, isPuiHorizontalCell, isPuiCustomCell and
 * isDefaultCell answers depend on fromString having run at least once. getPuiColumnCount takes
 * either an id or a name and returns a per-row column count from fixed id lists, and a name is
 * resolved through fromString.
 */
package galvitro.batch;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds no instance fields; every member is static and is reached through the class name, so the
 * lazily built map and sets are shared by all callers.
 */
public class CellType {

    /**
     * Ids below 500 are positions in strings. A constant's value has to equal the index of its
     * name there, or fromString returns some other id for that name. Here GRID_CELL is 0 and the
     * text "GRID_CELL" is the array's first entry, so both agree.
     */
    public static final int GRID_CELL = 0;
    /**
     * fromString knows only the entries of strings and never the Java constant names. The name
     * "subTwoTab" at index 1 resolves to TAB, while the text "TAB" is absent and gives -1.
     */
    public static final int TAB = 1;
    public static final int CATEGORY = 2;
    public static final int PRODUCT_GRID = 3;
    public static final int CATEGORY_BEST = 4;
    public static final int TAB_DEAL = 5;
    public static final int LINE_BANNER = 6;
    public static final int PRODUCT_BANNER = 7;
    public static final int BILL_BOARD = 8;
    public static final int COMMON_MORE_VIEW = 9;
    public static final int SPECIAL_BEST_AREA = 10;
    public static final int NO_DATA = 11;
    public static final int SHOCKING_DEAL_TOP_TAB = 12;
    public static final int SHOCKING_DEAL_APP_LINK = 13;
    public static final int BANNER_PRODUCT = 14;
    public static final int META_CATEGORY_TREE = 15;
    public static final int CATEGORY_TREE = 16;
    /**
     * Like GRID_CELL, this id's entry in strings is the constant's own text, "NOT_YET_RESERVERED",
     * at index 17.
     */
    public static final int NOT_YET_RESERVERED = 17;
    public static final int RELATED_SEARCH_TEXT = 18;
    public static final int RECOMMEND_SEARCH_TEXT = 19;
    public static final int SEARCH_TOP_TAB = 20;
    public static final int SORTING = 21;
    public static final int SEARCH_CAPTION = 22;
    public static final int SEARCH_PRODUCT = 23;
    public static final int POPULAR_SEARCH_TEXT = 24;
    public static final int SEARCH_MORE = 25;
    public static final int CTGR_HOT_CLICK = 26;
    public static final int CTGR_BEST = 27;
    public static final int BOTTOM_FLOATING_BANNER = 28;
    public static final int SEARCH_FILTER = 29;
    public static final int TALK_BANNER = 30;
    public static final int HIDDEN_BANNER = 31;
    public static final int SEARCH_PRODUCT_GRID = 32;
    public static final int SEARCH_PRODUCT_BANNER = 33;
    public static final int POWER_LINK = 34;
    public static final int MODEL_SEARCH_PRODUCT = 35;
    public static final int SEARCH_HOT_PRODUCT = 36;
    public static final int NO_SEARCH_DATA = 37;
    public static final int SHOCKING_DEAL_PRODUCT = 38;
    public static final int CATEGORY_NAVI = 39;
    public static final int CTGR_DEAL_BEST = 40;
    /**
     * Looked up by the name "subEventTwoTab" at index 41 of strings, not by the constant's name.
     */
    public static final int EVENT_TAB = 41;
    public static final int EVENT_BANNER = 42;
    public static final int EVENT_GROUP_BANNER = 43;
    public static final int EVENT_WINNER = 44;
    public static final int TREND_BANNER = 45;
    public static final int STYLE_TAB = 46;
    public static final int STYLE_RADIO = 47;
    public static final int STYLE_CURATION_LEFT_GROUP = 48;
    public static final int STYLE_CURATION_RIGHT_GROUP = 49;
    public static final int TALK_AUTO_BANNER = 50;
    public static final int MIDDLE_SERVICE = 51;
    public static final int TALK_BOTTOM_MENU = 52;
    /**
     * Values 53 through 59 have no constant. strings still holds seven "XXX" entries at those
     * positions so that "homeBillBannerGroup" lands at index 60. The map keeps the last put for a
     * repeated key, so "XXX" resolves to 59.
     */
    public static final int HOME_BILLBANNER_GROUP = 60;
    public static final int HOME_DIRECT_SERVICE = 61;
    public static final int TEXT_LINE = 62;
    public static final int RANDOM_BANNER = 63;
    public static final int SIMPLE_BEST_PRODUCT = 64;
    public static final int HOME_TABLET_AREA_GROUP = 65;
    public static final int CORNER_BANNER = 66;
    public static final int HOME_BILL_GROUP_BANNER_TITLE = 67;
    public static final int HOME_BILL_GROUP_BANNER = 68;
    public static final int HOME_BILL_GROUP_BUTTONS = 69;
    public static final int HOME_RANDOM_BANNER_PRODUCT_LIST = 70;
    public static final int T_WORLD_DIRECT_ITEM = 71;
    public static final int TOP_BRAND_AREA = 72;
    public static final int BOTTOM_BRAND_AREA = 73;
    public static final int BRAND_BANNER = 74;
    public static final int HOME_RECOPICK_PRODUCT_LINK = 75;
    public static final int CORNER_BANNER_TITLE = 76;
    public static final int POPULAR_KEYWORD_AREA = 77;
    public static final int HOME_DIRECT_BOTTOM_SERVICE_AREA = 78;
    public static final int NOW_TREND = 79;
    public static final int NOW_POP_KEYWORD = 80;
    public static final int TALK_AND_STYLE_TIP = 81;
    public static final int TALK_AND_STYLE_BANNER = 82;
    public static final int RECOMMEND_CONTENTS = 83;
    public static final int HOT_NEW_ITEMS = 84;
    public static final int HALF_LINE_BANNER = 85;
    public static final int DIRECT_PLAN = 86;
    // 토크 상품 전시시의 타임특가 [더보기]
    public static final int SHOCKING_DEAL_MORE_LINK = 87;
    
    /**
     * Declared ahead of the 88 to 97 block, but its name "brand11Slot" sits at index 98 of
     * strings, between "tourNoData" and "tourMain". The order of these declarations has no effect;
     * only the value must match the array position.
     */
    public static final int BRAND_11_SLOT = 98;
    // 예약된 빈 번호
    public static final int XXXXX88 = 88;
    public static final int XXXXX89 = 89;
    public static final int XXXXX90 = 90;
    public static final int XXXXX91 = 91;
    public static final int XXXXX92 = 92;
    public static final int XXXXX93 = 93;
    public static final int XXXXX94 = 94;
    public static final int XXXXX95 = 95;
    public static final int XXXXX96 = 96;
    /**
     * Its name "tourNoData" follows the nine "XXXXX88" to "XXXXX96" entries, which fills positions
     * 88 through 96 so this one lands on 97.
     */
    public static final int TOUR_NO_DATA = 97;
    
    
    public static final int TOUR_MAIN = 99;
    public static final int SEARCH_BRAND_SLOT = 100;
    public static final int SEARCH_BILL_PLAN = 101;
    public static final int SEARCH_NEW_FILTER = 102;
    public static final int MART_BILL_BANNER_GROUP = 103;
    public static final int MART_FAST_CART_AREA_LIST = 104;
    public static final int MART_PRODUCT_TITLE = 105;
    public static final int MART_HOME_BEST_GROUP = 106;
    public static final int MART_MORE_VIEW = 107;
    public static final int HOME_TOP_LINE_BANNER = 108;
    public static final int HOT_PICK_HOW_ABOUT = 109;
    public static final int RECOMMEND_BRAND = 110;
    public static final int POPULAR_CONTENTS = 111;
    public static final int MIDDLE_TEXT_LINE = 112;
    public static final int RECOPICK_PRODUCT_LIST = 113;
    public static final int TOUR_BANNER = 114;
    public static final int SCROLL_SERVICE_AREA = 115;
    public static final int RESEARCH_KEYWORD = 116;
    public static final int LISTING_LINE_BANNER = 117;
    public static final int TAG_CONTENTS_LIST = 118;
    public static final int POP_TAGS = 119;
    public static final int BRAND_SERIES = 120;
    public static final int RELATED_BRANDS = 121;
    public static final int NOW_EXHIBITION_IMAGE = 122;
    public static final int NOW_EXHIBITION_LIST = 123;
    public static final int POP_PRODUCT_AREA = 124;
    public static final int IMG_SEARCH_CATEGORY = 125;
    public static final int IMG_SEARCH_SORTING = 126;
    public static final int MIDDLE_SERVICE_DEAL_CATEGORY = 127;
    /**
     * The XXXX ids 128 to 131 and 133 each have an entry of the same text in strings. fromString
     * therefore returns these values for exactly those names, such as 128 for "XXXX128".
     */
    public static final int XXXX128 = 128;
    public static final int XXXX129 = 129;
    public static final int XXXX130 = 130;
    public static final int XXXX131 = 131;
    public static final int LIFE_LOCAL_SALE_DEAL = 132;
    public static final int XXXX133 = 133;

    public static final int DELIVERY_CATEGORY_AREA = 134;
    public static final int DELIVERY_CALLCENTER_AREA = 135;

    /**
     * Reached through the name "searchCatalog". The two entries before it in strings are
     * "deliveryCategoryArea" (134) and "callCenterAreaV2" (135), which are the names for the two
     * delivery constants above.
     */
    public static final int SEARCH_CATALOG = 136;

    // new Category
    public static final int CTGR_PROMO_BANNER = 137;
    public static final int CTGR_NAVIGATION = 138;
    public static final int CTGR_PRODUCT_GRID = 139;
    public static final int CTGR_FILTER = 140;
    public static final int CTGR_POPULAR_ITEM = 141;
    public static final int CTGR_MULTI_LIST = 142;
    public static final int CTGR_DEAL_LIST = 143;
    public static final int CTGR_BEST_PRD_LIST = 144;
    public static final int CTGR_PLAN_LIST = 145;
    public static final int CTGR_BRAND_ITEM = 146;
    public static final int CTGR_CONTENTS_LIST = 147;
    public static final int CTGR_LINE_BANNER = 148;
    public static final int CTGR_ICON_BRAND_LIST = 149;
    public static final int CTGR_BIG_BANNER = 150;
    public static final int CTGR_PAGE_CAPTION = 151;
    public static final int CTGR_PRD_TAB = 152;
    public static final int CTGR_POPULAR_BRAND = 153;
    public static final int CTGR_RECOMMAND_BRAND = 154;

    // New Home
    public static final int HOME_APP_DOWN_BANNER_LIST = 155;
    public static final int CELL_DIVIDER = 156;
    public static final int CURATION_AD_BANNER = 157;
    public static final int CURATION_AD_BANNER_FOR_LISTING = 158;
    public static final int NEW_LIFE_BANNER = 159;
    public static final int NEW_LIFE_PRODUCT_BANNER = 160;
    public static final int LIFE_ADVICE_AREA = 161;

    //departmentNavigation
    public static final int DEPARTMENT_DEAL_NAVI = 162;
    public static final int DEPARTMENT_BANNER_PRODUCT = 163;
    public static final int DEPARTMENT_PRODUCT_GRID = 164;
    public static final int DEPARTMENT_FILTER = 165;
    public static final int DEPARTMENT_FILTER_LIST = 166;
    public static final int SELECT_FILTER = 167; //department, category item selectbox
    public static final int DEPARTMENT_PLAN = 168;
    public static final int DEPARTMENT_SELLER_GROUP_LIST = 169;
    public static final int DEPARTMENT_RECOMMAND_BRAND = 170;

    // 백화점&마트 전시 상품
    public static final int NOW_DELIVERY_PRODUCTS = 171;
    public static final int TOP_LINE_BANNER = 172;
    public static final int FAVORITE_BANNER_LIST = 173;
    public static final int BIG_DEAL_BANNER_LIST = 174;
    public static final int CATEGORY_TYPE2_LIST = 175;
    public static final int MY_ORDER_PRD = 176;
    public static final int BEST_PRD_TITLE = 177;
    public static final int BEST_PRODUCT = 178;

    // 검색
    public static final int PROHIBITED_WORD_RESULT = 179;

    //ServiceGate
    public static final int SERVICE_GATE = 180;
    public static final int JBP_COMMON = 181;
    public static final int JBP_ALONE = 182;

    // 검색
    public static final int SEARCH_TAB =  183;
    public static final int SEARCH_CATALOG_CARD = 184;

    public static final int SEARCH_QUICK_FILTER = 185;

    // tour
    public static final int TOP_CATEGORY_TOUR_LIST = 186;
    public static final int TOUR_PROMOTION = 187;
    public static final int RECOMMAND_TOUR_PLACE_LIST = 188;
    public static final int RECOMMAND_TOUR_PRODUCT_LIST = 189;
    public static final int TOUR_SEARCH_BANNER = 190;
    public static final int TOUR_PRODUCT_SECTION = 191;
    public static final int TOUR_PRODUCT_BANNER = 192;
    public static final int TOUR_DEAL_PRODUCT_BANNER = 193;

    public static final int LIFE_RENTAL_PRODUCT_AREA = 194;
    public static final int HOME_DEAL_NEW_LINE_BANNER = 195;
    public static final int HOT_BANNER_PRODUCT = 196;
    public static final int SEARCH_OPTION_QUICK_FILTER = 197;

    public static final int DEPARTMENT_SECTION = 198;
    public static final int DEPARTMENT_SELLER_GROUP_BOTTOM_LIST = 199;
    public static final int DEPARTMENT_PLAN_V2 = 200;
    
    public static final int LIFE_TOP_CATEGORY_TAB = 201;
    public static final int CTGR_BANNER_LIST = 202;
    
 // 패션 시작
    public static final int TOP_GENDER_SELECT = 203;
    public static final int TOP_CATEGORY_FASHION_LIST = 204;
    public static final int SOHO_GALLERY_GROUP = 205;
    public static final int FASHION_BANNER_PRODUCT = 206;
    public static final int FASHION_STYLE_GROUP = 207;
    public static final int DEPARTMENT_BRAND_PRODUCT_LIST = 208;
    public static final int FASHION_AGE_GROUP = 209;
    public static final int FASHION_PRODUCT = 210;
    public static final int COMMON_BILL_BANNER = 211;
    public static final int FASHION_CAPTION = 212;
    public static final int FASHION_BOTTOM_LINK = 213;
 // 패션 끝

    public static final int SLIDE_PRODUCTS = 214;
 // 몰 전시 시작
    public static final int DIRECT_PROMOTION = 215;
    public static final int BANNER_PRODUCT_TYPE_A = 216;
    public static final int BANNER_PRODUCT_TYPE_B = 217;
    public static final int BANNER_PRODUCT_TYPE_C = 218;
    
    public static final int SLIDE_BANNER = 219;
    public static final int PLUS_PRODUCT_LIST = 220;
    public static final int DIRECT_BANNER_LIST = 221;
    public static final int EVENT_BANNER_LIST = 222;
    public static final int SUBTAB_INFO = 223;
    public static final int BIG_DEAL_PRODUCT_LIST = 224;
    public static final int INTRODUCE_BANNER_LIST = 225;
    //몰 전시 끝

    public static final int CATEGORY_DIRECT_MIDDLE_FASHION_LIST = 226;
    public static final int CATEGORY_DIRECT_BOTTOM_FASHION_LIST = 227;
    
 //  플러스 전시 시작
    public static final int LIFE_PLUS_TO_SERVICE = 228;
    public static final int LIFE_PLUS_TOP_BANNER = 229;
    public static final int LIFE_PLUS_CATEGORY_LIST  = 230;
    public static final int LIFE_PLUS_CATEGORY_BEST_TAB  = 231;
    public static final int LIFE_PLUS_CATEGORY_BEST_TAB_COPY_IMG  = 232;
    public static final int LIFE_PLUS_CATEGORY_BEST_TAB_PRODUCT  = 233;
    public static final int LIFE_PLUS_PLUS_BEST_CAPTION  = 234;
    public static final int LIFE_PLUS_CATEGORY_GROUP_FAVORITE = 235;
 // 플러스 전시 끝
    
    public static final int VIDEO_BANNER = 236;

    public static final int SEARCH_LIFE_PRODUCT = 237;
    
    public static final int SEARCH_LIFE_PRODUCT_GRID = 238;
    public static final int SEARCH_LIFE_PRODUCT_BANNER = 239;
    public static final int LISTING_VIDEO_BANNER = 240;
    public static final int LIFE_PLUS_CATEGORY_BEST_TAB_CATEGORY = 241;
    public static final int CATEGORY_QUICK_FILTER = 242;
    public static final int CUSTOMER_VOICE_COLLECT = 243;

    public static final int CATEGORY_ICON_GROUP = 244;

 // 카테고리
    public static final int CTGR_BEST_CAPTION_TAB = 245;
    public static final int CTGR_BEST_FILTER_TAB = 246;
    public static final int CTGR_BEST_TITLE = 247;
    public static final int CTGR_BEST_GRID = 248;
    public static final int CTGR_BEST_LINK = 249;
 // 카테고리 끝
    public static final int CTGR_PROMO_BELT = 250;
    public static final int CTGR_ECOUPON_BOX_LINK = 251;
    public static final int SEARCH_CUSTOMER_VOICE_COLLECT = 252;
    public static final int FASHION_STYLE_NAVI = 253;
    
    public static final int PERSONAL_FILTER = 254;
    
    public static final int CTGR_BEST_PRODUCT = 255;

    public static final int LEFT_PRODUCT_MENU = 256;
    public static final int COMMON_FOOTER = 257;
    public static final int SKT_DATAFREE_BANNER = 258;
 // 검색
    public static final int SEARCH_CAPTION_V2 = 259;
    public static final int SEARCH_PRODUCT_V2 = 260;
    public static final int SEARCH_PRODUCT_GRID_V2 = 261;
    public static final int SEARCH_PRODUCT_GRID_SIMPLE =  262;
    public static final int SEARCH_PRODUCT_DYNAMIC_GROUP = 263;

 // 이미지 검색
    public static final int IMAGE_SEARCH_PRODUCT_GRID = 264;
    public static final int IMAGE_SEARCH_PRODUCT_INFO = 265;
    /**
     * Ids 266 and 267 have no constant, yet strings holds "imgSearchProductGrid2Col" and
     * "imgSearchProductGrid3Col" at those positions. fromString can return 266 or 267 for those
     * names even though no constant here equals them.
     */
    public static final int IMAGE_SEARCH_PRODUCT_NO_DATA = 268;
    public static final int IMAGE_SEARCH_PRODUCT_PADDING = 269;

    public static final int TOUR_QUICK_SEARCH = 270;
    public static final int PDP_FOOTER = 271;
    public static final int TOUR_PRODUCT_SECTION_B = 272;

    public static final int IMAGE_SEARCH_PRODUCT_VOC = 273;

    public static final int SEARCH_FLIGHT_TICKET = 274;
    public static final int SEARCH_RELATED_KEYWORDS = 275;
    public static final int SEARCH_EVENT_PRODUCT_V1 = 276;
    public static final int SEARCH_EVENT_PRODUCT_V2 = 277;
    
    public static final int RECOMMEND_CATEGORY = 278;
    public static final int RECOMMEND_CATEGORY_PRODUCT = 279;
    public static final int SEARCH_CATALOG_EXACT = 280;
    public static final int SEARCH_CATALOG_PACKAGE = 281;
    public static final int SEARCH_QUERY_REFORMULATION = 282;

    /**
     * Highest id of the block below 500. Its name "wc" closes strings, so the next id in this
     * block needs its name appended after "wc" and its constant set to 284.
     */
    public static final int WILD_CARD = 283;
    
    /**
     * The index is the id: fromString maps strings[i] to i. Entries may repeat, as the seven "XXX"
     * do, and then the highest index wins. Keys are case-sensitive, so "billBoard" here (8) and
     * "BillBoard" in pui_array_strings (524) remain two different names.
     */
    private static final String[] strings = { "GRID_CELL", "subTwoTab", "lineCategory", "commonProduct",
            "bestProductCategory", "tabDeal", "lineBanner", "productBanner", "billBoard", "commonMoreView",
            "specialBestArea", "noData", "shockingDealTopTab", "shockingDealAppLink", "bannerProduct",
            "metaCategoryTree", "categoryTree", "NOT_YET_RESERVERED", "relatedSearchText", "recommendSearchText",
            "searchTopTab", "sorting", "searchCaption", "searchProduct", "popularSearchText", "searchMore",
            "ctgrHotClick", "ctgrBest", "adLineBanner", "searchFilter", "talkBanner", "hiddenBanner",
            "searchProductGrid", "searchProductBanner", "powerLink", "modelSearchProduct", "searchHotProduct",
            "noSearchData", "shockingDealProduct", "categoryNavi", "ctgrDealBest", "subEventTwoTab",
            "eventPlanBanner", "eventZoneGroupBanner", "eventWinner", "trendBanner", "subStyleTwoTab", "genderRadioArea", "curationLeftGroup", "curationRightGroup", "autoBannerArea",
            "middleServiceAreaDeprecated", "bottomTalkArea", "XXX", "XXX", "XXX", "XXX", "XXX", "XXX", "XXX", "homeBillBannerGroup",
            "homeDirectServiceArea", "textLine", "randomBannerArea", "simpleBestProduct",
            "homeTabletAreaGroup", "cornerBanner", "billGroupBannerTitle", "billGroupBanner",
            "billGroupBannerButtonList", "randomDealBannerProductList", "tworldDirect", "topBrandArea",
            "bottomBrandArea", "brandBanner", "homeRecopickProductLink", "cornerBannerTitle", "popularKeywordArea",
            "homeDirectBottomServiceArea", "nowTrend", "nowPopKeyword", "talkAndStyleTip", "talkAndStyleBanner",
            "recommendContents", "hotNewItems", "halfLineBanner", "directPlan", "shockingDealMoreLink", "XXXXX88",
            "XXXXX89", "XXXXX90", "XXXXX91", "XXXXX92", "XXXXX93", "XXXXX94", "XXXXX95", "XXXXX96", "tourNoData",
            "brand11Slot", "tourMain",
            "brandSlot", "mainBillExhi", "filter", "martBillBannerGroup", "martFastCartAreaList", "martProductTitle",
            "martHomeBestGroup", "martMoreView", "homeTopLineBanner", "howAboutIt", "recommendBrand",
            "popularContents", "middleTextLine", "recopickProductList", "tourBanner", "scrollServiceArea", "reSearchKeyword",
            "listingLineBanner", "tagContentsList", "popTags", "brandSeries", "relatedBrands", "nowExhibitionImage",
            "nowExhibitionList", "popProductsArea", "imageSearchCategory", "imageSearchSorting",
            "middleServiceDealCategory", "XXXX128", "XXXX129", "XXXX130", "XXXX131", "lifeLocalSaleDealCategory", "XXXX133", "deliveryCategoryArea",
        		"callCenterAreaV2", "searchCatalog", 
            "ctgrPromoBanner", "ctgrNavigation", "ctgrProductGrid", "ctgrFltrAttr", "ctgrPopularItem",
            "ctgrMultiList", "ctgrDealList", "ctgrBestPrdList", "ctgrPlanList", "ctgrBrandItem", "ctgrContentsList",
            "ctgrLineBannerList", "ctgrIconBrandList", "ctgrBigBanner", "ctgrPageCaption", "ctgrPrdTab",
            "ctgrPopularBrand", "ctgrRecommBrand",
            "homeAppDownBannerList", "cellDivider", "curationAdBanner", "curationAdBannerForListing", "newLifeBanner", "newLifeProductBanner",
            "lifeAdviceArea", "departmentNavigation", "departmentBannerProduct", "departmentProductGrid",
            "departmentFilter", "departmentFilterList", "selectFilter", "departmentPlan",
            "departmentSellerGroupList", "deptRecommendBrand", "nowDeliveryProducts", "topLineBanner", "favoriteBannerList", "bigDealBannerList",
            "categoryType2List", "myOrderPrd", "bestPrdTitle", "bestProduct", "prohibitedWordResult", "serviceGate",
            "jbpCommon", "jbpAlone", "searchTab", "searchCatalogCard", "searchQuickFilter", "topCategoryTourList",
            "tourPromotion", "recommendTourPlaceList", "recommendTourProductList", "tourSearchBanner", "tourProductSection",
            "tourProductBanner", "tourDealProductBanner", "lifeRentalProductArea", "homeDealNewLineBanner", "hotBannerProduct",
            "searchOptionQuickFilter", "departmentSection", "departmentSellerGroupBottomList", "departmentPlanV2", "topCategoryLifeTabList", "ctgrBannerList", "topGenderSelect",
            "topCategoryFashionList", "sohoGalleryGroup", "fashionBannerProduct", "fashionStyleGroup", "departmentBrandProductList",
            "fashionAgeGroup", "fashionProduct", "commonBillBanner", "fashionCaption", "fashionBottomLink", "slideProducts",            
            "topPromotionSpace", "bannerProductTypeA", "bannerProductTypeB", "bannerProductTypeC", "slideBanner", "pluPrdList", "cornerDirectBannerList",
            "fashionEventBannerList", "subTabInfo", "bigDealPrdList", "introduceBannerList", //몰 전시 끝
            "categoryDirectMiddleFashionList", "categoryDirectBottomFashionList",
            "lifePlusTotService", "lifePlusTopBanner", "lifePlusCategoryGroup", "lifePlusCategoryBestTab", "lifePlusCategoryBestTabCopyImg", "lifePlusCategoryBestTabProduct",
            "lifePlusBestCaption", "lifePlusCategoryGroupFavorite", "videoBanner",
            "searchLifeProduct", "searchLifeProductGrid", "searchLifeProductBanner", "listingVideoBanner", "lifePlusCategoryBestTabSCategory", "categoryQuickFilter",
            "customerVoiceCollect", "categoryIconGroup", //카테고리
            "ctgrBestCaptionTab", "ctgrBestFilterTab", "ctgrBestPrdTab", "ctgrBestProductGrid", "ctgrBestLinkTab",  
            "ctgrPromoBeltBanner", "ctgrEcouponBoxLinkTab", "searchCustomerVoiceCollect", "fashionStyleNavi", "searchPersonalFilter", "ctgrBestProduct",            
            "leftProductMenu", "commonFooter", "sktDataFreeBanner", "searchCaptionV2", "searchProductV2", "searchProductGridV2",
            "searchProductGridSimple", "searchProductDynamicGroup", 
            "imgSearchProductGrid", "imgSearchProductInfo", "imgSearchProductGrid2Col", "imgSearchProductGrid3Col", "imgSearchProductNoData", "imgSearchProductPadding",  
            "tourQuickSearch", "pdpFooter", "tourProductSectionB", "imgSearchProductVOC",
            "searchFlightTicket", "searchRelatedKeywords", "searchEventProductV1", "searchEventProductV2", "recommendCategory", "recommendCategoryProduct", 
            "searchCatalogExact", "searchCatalogPackage", "searchQueryReformulation", "wc" };

    /**
     * The PUI block starts at 500, above every position in strings, so the two id ranges cannot
     * collide. PUI_CAPTION_CARRIER is also the base that fromString adds to a pui_array_strings
     * index and that isPuiCell measures from.
     */
    public static final int PUI_CAPTION_CARRIER = 500;
    public static final int PUI_TAB_CARRIER = 501;
    public static final int PUI_HORIZONTAL = 502;
    /**
     * The lookup text for PUI_HORIZONTAL and the PUI_GRID_n ids equals the constant's own text,
     * e.g. "PUI_GRID_2" maps to 503. Most other PUI names use a different spelling, such as
     * "CaptionCarrier" for 500.
     */
    public static final int PUI_GRID_2 = 503;
    public static final int PUI_GRID_3 = 504;
    public static final int PUI_GRID_4 = 505;
    public static final int PUI_GRID_5 = 506;
    public static final int PUI_GRID_6 = 507;
    public static final int PUI_GRID_8 = 508;
    public static final int PUI_GRID_16 = 509;
    public static final int PUI_NO_INFORMATION = 510;
    public static final int PUI_List_Row_D_01 = 511;
    public static final int PUI_List_Row_D_02 = 512;
    public static final int PUI_List_Row_D_03 = 513;
    public static final int PUI_List_Slide_4col_A_01 = 514;
    public static final int PUI_List_Img_B_02_COL4 = 515;
    public static final int PUI_List_Img_B_01_COL5 = 516;
    public static final int PUI_GRIDLIST_IMGTEXT_COL5 = 517;
    public static final int PUI_TABS_ROUNDBTN_SCROLL = 518;
    public static final int PUI_GRIDLIST_TEXT_COL2 = 519;
    public static final int PUI_TABS_BOXBTN_COL3 = 520;
    public static final int PUI_PRODUCTGRID_RANKING = 521;
    public static final int PUI_BLANK_CARRIER = 522;
    public static final int PUI_TABS_IMGTEXT_COL2 = 523;
    public static final int PUI_BILLBOARD = 524;
    public static final int PUI_LIST_GRIDLIST_IMG_COL3 = 525;
    public static final int PUI_LINEBANNER = 526;
    public static final int PUI_TABS_IMGTEXT_SCROLL_BROWN = 527;
    public static final int PUI_PRODUCTGRID_RANKING_BRAND = 528;
    public static final int PUI_LIST_ROW_A_01 = 529;
    public static final int PUI_GRIDLIST_IMGTEXT_COL4 = 530;
    public static final int PUI_GRIDLIST_IMGTEXT_COL2 = 531;
    public static final int PUI_GRID_SCROLL_KEYWORD = 532;
    public static final int PUI_CONTENTS_SCROLL_THEMECATEGORY = 533;
    public static final int PUI_CONTENTS_GRID_COL3 = 534;
    public static final int PUI_PRODUCT_SCROLL_BASIC = 535;
    public static final int PUI_PRODUCT_DEAL_SHOCKING = 536;
    public static final int PUI_TABS_IMGTEXT_COL2_LEFT = 537;
    public static final int PUI_GRIDLIST_IMGTEXTBADGE_COL4_BROWN = 538;
    public static final int PUI_GRIDLIST_IMGTEXT_COL4_OPEN = 539;
    public static final int PUI_GRIDSCROLL_ROUNDBOXIMGTXT = 540;
    public static final int PUI_TABS_BOXBTN_COL3_UNDERLINE = 541;
    public static final int PUI_GRIDLIST_TEXTNEWIC_COL2 = 542;
    public static final int PUI_TABS_IMGTEXT_COL3_NOBG = 543;
    public static final int PUI_PRODUCTDEAL_HOMESHOPPING = 544;
    public static final int PUI_LINEBANNER_PAGINATION = 545;
    public static final int PUI_GRIDLIST_IMGTEXT_COL3 = 546;
    public static final int PUI_FLATBTN_TEXT_COL2 = 547;
    public static final int PUI_PRODUCTSCROLL_HOMESHOPPING = 548;
    public static final int PUI_PRODUCTGRID_RANKING_LOGO = 549;
    public static final int PUI_PRODUCTGRID_BASIC = 550;
    public static final int PUI_BANNERCONTENTS_NOWDELIVERYSEARCH = 551;
    public static final int PUI_GRIDLIST_IMGTEXTCARD_COL4 = 552;
    public static final int PUI_PRODUCTSCROLL_NOWDELIVERY = 553;
    public static final int PUI_FLAT_BUTTON_RIGHT_MORE = 554;
    public static final int PUI_CONTENTSGRID_IMGTEXT_COL2 = 555;
    public static final int PUI_PRODUCTGRID_NOWDELIVERY_COL3 = 556;
    public static final int PUI_TABS_IMGTEXTCIRCLE_SCROLL = 557;
    public static final int PUI_TITLELEFT_BLUE = 558;
    public static final int PUI_BANNERCONTENTS_NOWDELIVERY = 559;
    public static final int PUI_REPLACEABLE_CARRIER = 560;
    public static final int PUI_PRODUCTGRID_CHECKERBOARD = 561;
    public static final int PUI_TABS_TEXT_COL2 = 562;
    public static final int PUI_PRODUCTGRID_CHECKERBOARD_COL4 = 563;
    public static final int PUI_PRODUCTGRID_NOWDELIVERY_PAGINATION = 564;
    public static final int PUI_LINE_TEXT = 565;
    public static final int PUI_PRODUCTGRID_RANKING_REALTIME = 566;
    public static final int PUI_PRODUCTGRID_RISING = 567;
    public static final int PUI_TABS_REDBOXBTN_COL3 = 568;
    public static final int PUI_PRODUCTGRID_STORE_RANKING = 569;
    public static final int PUI_TABS_IMGTEXT_SCROLL_RED = 570;
    public static final int PUI_PRODUCTGRID_RANKING_REVIEW = 571;
    public static final int PUI_PRODUCTGRID_RANKING_REVIEW_REALTIME = 572;
    public static final int PUI_PRODUCTGRID_RISING_REVIEW = 573;
    public static final int PUI_BANNERCONTENTS_SEARCH = 574;
    public static final int PUI_CAP_BROADCASTING_ONAIR = 575;
    public static final int PUI_PRODUCTGRID_HOMESHOPPING_ONAIR = 576;
    public static final int PUI_PRODUCTSCROLL_DEAL_HOMESHOPPING = 577;
    public static final int PUI_PRODUCTSCROLL_DEAL_BASIC = 578;
    public static final int PUI_ROUNDBUTTON_CENTER = 579;
    public static final int PUI_TABS_IMGTEXT_COL3_LEFT = 580;
    public static final int PUI_GRIDSCROLL_ICONTEXT = 581;
    public static final int PUI_GRIDSCROLL_IMGTEXT = 582;
    public static final int PUI_EXHIBITION_BANNER_E = 583;
    public static final int PUI_PRODUCTSCROLL_GLOBAL = 584;
    public static final int PUI_GRIDSCROLL_IMGTEXTCIRCLE = 585;
    public static final int PUI_EXHIBITION_BANNER_D = 586;
    public static final int PUI_COUPON_BANNER = 587;
    public static final int PUI_FULL_BANNER = 588;
    public static final int PUI_FLAT_BUTTON_CENTER = 589;
    public static final int PUI_GRIDLIST_IMGTEXT_COL4_EVENT = 590;
    public static final int PUI_CONTENTS_ROWLIST_TITLE_MORE = 591;
    public static final int PUI_BILLBOARD_LIST = 592;
    public static final int PUI_EXHIBITION_BANNER_A = 593;
    public static final int PUI_BANNER_VIDEO = 594;
    public static final int PUI_BANNERCONTENTS_GATEHOME_ROADSHOP = 595;
    public static final int PUI_CAPTION_CARRIER2 = 596;
    public static final int PUI_PRODUCTGRID_ROADSHOPIMG_COL3_TAG = 597;
    public static final int PUI_PRODUCTSCROLL_ROADSHOP_SHOPNAME = 598;
    public static final int PUI_GRIDSCROLL_IMGTEXTCIRCLE_ROADSHOP = 599;
    public static final int PUI_EXHIBITIONBANNER_ROADSHOP_NEWITEM = 600;
    public static final int PUI_EXHIBITIONBANNER_ROADSHOP_MDPICK = 601;
    public static final int PUI_CONTENTSROWLIST_STORERANKING = 602;
    public static final int PUI_CONTENTSGRID_STOREOPEN = 603;
    public static final int PUI_TABS_SORTING_ROADSHOP = 604;
    public static final int PUI_PRODUCTGRID_ROADSHOP = 605;
    public static final int PUI_GRIDSCROLL_IMGTEXT_CTGRNAVI = 606;
    public static final int PUI_CAP_TODAY_CENTER = 607;
    public static final int PUI_TABS_TEXTBAR_COL3_BLACK = 608;
    public static final int PUI_TABS_TEXTCHECK_COL3 = 609;
    public static final int PUI_GRIDLIST_CTGRNAVI_OPENCLOSE = 610;
    public static final int PUI_LINEBANNER_DATAFREE = 611;
    public static final int PUI_BILLBOARD_ALL = 612;
    public static final int PUI_CAPTION_SHOCKING = 613;
    public static final int PUI_GRIDLIST_APPDOWN_COL2 = 614;
    public static final int PUI_LINEBANNER_AD = 615;
    public static final int PUI_INFORMATION_SURVEY = 616;
    public static final int PUI_EXHIBITION_BANNER_B = 617;
    public static final int PUI_EXHIBITION_BANNER_C = 618;
    public static final int PUI_PRODUCTGRID_BASIC_COL3 = 619;
    public static final int PUI_GRIDLIST_IMGTEXT_COL5_NOLINE = 620;
    public static final int PUI_GRIDLIST_IMGTEXT_COL4_NOLINE = 621;
    public static final int PUI_HOME_PRODUCTSCROLL_BASIC = 622;
    public static final int PUI_BANNERCONTENTS_BANNERSEARCH = 623;
    public static final int PUI_DELIVERYNOTICEBANNER = 624;
    public static final int PUI_BANNERCONTENTS_SEARCHVERTICAL = 625;
    public static final int PUI_PRODUCTDEAL_TIMEDEAL = 626;
    public static final int PUI_TABS_TEXTBAR_COL2_BLACK = 627;
    public static final int PUI_PRODUCTLIST_BESTRANKING_REVIEW = 628;
    public static final int PUI_PRODUCTGRID_SHOCKING = 629;

    /**
     * Index i holds the name for id 500 + i, so the order must follow the PUI constants exactly.
     * isPuiCell also uses this array's length as the end of the PUI range, so a new PUI constant
     * needs its name appended here. Example: index 17, "GridList_ImgText_Col5", resolves to 517,
     * which is PUI_GRIDLIST_IMGTEXT_COL5.
     */
    private static final String[] pui_array_strings = { "CaptionCarrier", "TabCarrier", "PUI_HORIZONTAL", "PUI_GRID_2",
            "PUI_GRID_3", "PUI_GRID_4", "PUI_GRID_5", "PUI_GRID_6", "PUI_GRID_8", "PUI_GRID_16", "NoInformation",
            "List_Row_D_01", "List_Row_D_02", "List_Row_D_03", "List_Slide_4col_A_01", "List_Img_B_02_COL4",
            "List_Img_B_01_COL5", "GridList_ImgText_Col5", "Tabs_RoundBtn_Scroll", "GridList_Text_Col2",
            "Tabs_BoxBtn_Col3", "ProductGrid_Ranking", "BlankCarrier", "Tabs_ImgText_Col2", "BillBoard",
            "GridList_Img_Col3", "LineBanner", "Tabs_ImgText_Scroll_Brown", "ProductGrid_Ranking_Brand",
            "List_Row_A_01", "GridList_ImgText_Col4", "GridList_ImgText_Col2", "GridScroll_Keyword",
            "ContentsScroll_ThemeCategory", "ContentsGrid_Col3", "ProductScroll_Basic", "ProductDeal_Shocking",
            "Tabs_ImgText_Col2_Left", "GridList_ImgTextBadge_Col4_Brown", "GridList_ImgText_Col4_Open",
            "GridScroll_RoundBoxImgTxt", "Tabs_BoxBtn_Col3_UnderLine", "GridList_TextNewIc_Col2",
            "Tabs_ImgText_Col3_Nobg", "ProductDeal_HomeShopping", "LineBanner_Pagination", "GridList_ImgText_Col3",
            "FlatBtn_Text_Col2", "ProductScroll_HomeShopping", "ProductGrid_Ranking_Logo", "ProductGrid_Basic",
            "BannerContents_NowDeliverySearch", "GridList_ImgTextCard_Col4", "ProductScroll_NowDelivery",
            "FlatButtonRight_More", "ContentsGrid_ImgText_Col2", "ProductGrid_NowDelivery_Col3",
            "Tabs_ImgTextCircle_Scroll", "TitleLeft_Blue", "BannerContents_NowDelivery", "replaceableCarrier",
            "ProductGrid_CheckerBoard", "Tabs_Text_Col2", "ProductGrid_CheckerBoard_Col4",
            "ProductGrid_NowDelivery_Pagination", "LineText", "ProductGrid_Ranking_RealTime", "ProductGrid_Rising",
            "Tabs_RedBoxBtn_Col3", "ProductGrid_StoreRanking", "Tabs_ImgText_Scroll_Red", "ProductGrid_Ranking_Review",
            "ProductGrid_Ranking_Review_RealTime", "ProductGrid_Rising_Review", "BannerContents_Search",
            "Cap_Broadcasting_OnAir", "ProductGrid_HomeShopping_OnAir", "ProductScroll_Deal_HomeShopping",
            "ProductScroll_Deal_Basic", "RoundButton_Center", "Tabs_ImgText_Col3_Left", "GridScroll_IconText",
            "GridScroll_ImgText", "ExhibitionBannerE", "ProductScroll_Global", "GridScroll_ImgTextCircle",
            "ExhibitionBannerD", "CouponBanner", "FullBanner", "FlatButton_Center", "GridList_ImgText_Col4_Event",
            "ContentsRowList_TitleMore", "BillboardList", "ExhibitionBannerA", "BannerVideo",
            "BannerContents_GateHome_Roadshop", "CaptionCarrier2", "ProductGrid_RoadshopImg_Col3_Tag",
            "ProductScroll_Roadshop_ShopName", "GridScroll_ImgTextCircle_Roadshop", "ExhibitionBanner_Roadshop_NewItem",
            "ExhibitionBanner_Roadshop_MDPick", "ContentsRowList_StoreRanking", "ContentsGrid_StoreOpen",
            "Tabs_Sorting_Roadshop", "ProductGrid_Roadshop", "GridScroll_ImgText_CtgrNavi", "Cap_Today_Center",
            "Tabs_TextBar_Col3_Black", "Tabs_TextCheck_Col3", "GridList_CtgrNavi_OpenClose", "LineBanner_DataFree",
            "BillBoard_All", "Caption_Shocking", "GridList_AppDown_Col2", "LineBanner_Ad", "Information_Survey",
            "ExhibitionBannerB", "ExhibitionBannerC", "ProductGrid_Basic_Col3", "GridList_ImgText_Col5_NoLine",
            "GridList_ImgText_Col4_NoLine", "Home_ProductScroll_Basic", "BannerContents_BannerSearch",
            "DeliveryNoticeBanner", "BannerContents_SearchVertical", "ProductDeal_TimeDeal", "Tabs_TextBar_Col2_Black",
            "ProductList_BestRanking_Review", "ProductGrid_Shocking" };

    /**
     * Copied into puiBlockHorizontal on the first fromString call. Order inside the array has no
     * effect because it only feeds a set. No id here also appears in the custom or grid arrays, so
     * a classified id answers true to just one of the three checks.
     */
    private static final int[] PUI_CELL_HORIZONTAL_BLOCKS = { PUI_List_Slide_4col_A_01,//514
            PUI_TABS_ROUNDBTN_SCROLL,//518
            PUI_TABS_IMGTEXT_SCROLL_BROWN,//527
            PUI_GRID_SCROLL_KEYWORD,//532
            PUI_CONTENTS_SCROLL_THEMECATEGORY,//533
            PUI_PRODUCT_SCROLL_BASIC,//535
            PUI_GRIDSCROLL_ROUNDBOXIMGTXT,//540
            PUI_PRODUCTSCROLL_HOMESHOPPING,//548
            PUI_PRODUCTSCROLL_NOWDELIVERY,//553
            PUI_TABS_IMGTEXTCIRCLE_SCROLL,//557
            PUI_TABS_IMGTEXT_SCROLL_RED,//570
            PUI_GRIDSCROLL_IMGTEXTCIRCLE,//585
            PUI_GRIDSCROLL_ICONTEXT,//581
            PUI_GRIDSCROLL_IMGTEXT,//582
            PUI_GRIDSCROLL_IMGTEXTCIRCLE_ROADSHOP };//599
    /**
     * Source of puiBlockCustom. An id here makes isPuiCustomCell true and isDefaultCell false.
     * This membership is separate from getPuiColumnCount: PUI_TABS_BOXBTN_COL3 is custom yet gets
     * 3 columns, and PUI_GRIDLIST_IMGTEXT_COL4 is custom but gets 1 because no branch lists it.
     */
    private static final int[] PUI_CELL_CUSTOM_BLOCKS = { PUI_TABS_BOXBTN_COL3,//520
            PUI_BILLBOARD,//524

            PUI_GRIDLIST_IMGTEXT_COL4,//530
            PUI_GRIDLIST_IMGTEXT_COL4_OPEN,//539
            PUI_TABS_BOXBTN_COL3_UNDERLINE,//541
            PUI_TABS_IMGTEXT_COL3_NOBG,//543
            PUI_List_Img_B_01_COL5,//516
            PUI_LINEBANNER_PAGINATION,//545
            PUI_PRODUCTGRID_NOWDELIVERY_PAGINATION,//564
            PUI_TABS_REDBOXBTN_COL3,//568
            PUI_BANNERCONTENTS_GATEHOME_ROADSHOP,//595
            PUI_GRIDLIST_IMGTEXT_COL4_EVENT,//590
            PUI_CONTENTS_ROWLIST_TITLE_MORE,//591
            PUI_PRODUCTGRID_ROADSHOPIMG_COL3_TAG,//597
            PUI_PRODUCTSCROLL_ROADSHOP_SHOPNAME,//598
            PUI_EXHIBITIONBANNER_ROADSHOP_NEWITEM,//600
            PUI_CONTENTSROWLIST_STORERANKING,//602
            PUI_CONTENTSGRID_STOREOPEN,//603
            PUI_TABS_SORTING_ROADSHOP,//604

            PUI_TABS_TEXTBAR_COL3_BLACK,//608
            PUI_TABS_TEXTCHECK_COL3,//609
            PUI_GRIDSCROLL_IMGTEXT_CTGRNAVI,//606

            PUI_GRIDLIST_CTGRNAVI_OPENCLOSE,//610

            PUI_BILLBOARD_ALL,//612

            PUI_GRIDLIST_IMGTEXT_COL4_NOLINE,//621
            PUI_BANNERCONTENTS_BANNERSEARCH,//623
            PUI_PRODUCTDEAL_TIMEDEAL,//626
            PUI_TABS_TEXTBAR_COL2_BLACK };//627
    /**
     * Source of puiBlockGrid. Every id here also has a branch in getPuiColumnCount; for example
     * PUI_GRIDLIST_IMGTEXT_COL5 gives 5 and PUI_List_Row_D_01 gives 2. The two lists are kept
     * apart, so adding a grid id here does not give it a column count, and that has to be done in
     * the method as well.
     */
    private static final int[] PUI_CELL_GRID_BLOCKS = { PUI_GRIDLIST_TEXT_COL2,//519
            PUI_List_Row_D_03,//513
            PUI_GRIDLIST_IMGTEXT_COL5,//517
            PUI_LIST_GRIDLIST_IMG_COL3,//525
            PUI_TABS_IMGTEXT_COL2,//523
            PUI_GRIDLIST_IMGTEXT_COL2,//531
            PUI_CONTENTS_GRID_COL3,//534
            PUI_TABS_IMGTEXT_COL2_LEFT,//537
            PUI_GRIDLIST_IMGTEXTBADGE_COL4_BROWN,//538
            PUI_GRIDLIST_TEXTNEWIC_COL2,//542
            PUI_List_Row_D_01,//511
            PUI_List_Row_D_02,//512
            PUI_List_Img_B_02_COL4,//515
            PUI_GRIDLIST_IMGTEXT_COL3,//546
            PUI_FLATBTN_TEXT_COL2,//547
            PUI_GRIDLIST_IMGTEXTCARD_COL4,//552
            PUI_CONTENTSGRID_IMGTEXT_COL2,//555
            PUI_TABS_TEXT_COL2,//562
            PUI_PRODUCTGRID_RISING,//567
            PUI_PRODUCTGRID_RISING_REVIEW,//573
            PUI_TABS_IMGTEXT_COL3_LEFT,//580
            PUI_GRIDLIST_APPDOWN_COL2,//614
            PUI_GRIDLIST_IMGTEXT_COL5_NOLINE //620
    };
    /**
     * The three sets are filled only inside fromString, and only while puiBlockHorizontal is
     * empty. Until fromString is first called, isPuiGridCell, isPuiHorizontalCell and
     * isPuiCustomCell return false for every id, and isDefaultCell returns true for every id of
     * 500 or more. Being protected, the sets are also reachable from the package and from
     * subclasses.
     */
    protected static Set<Integer> puiBlockHorizontal = new HashSet<Integer>();
    protected static Set<Integer> puiBlockCustom = new HashSet<Integer>();
    protected static Set<Integer> puiBlockGrid = new HashSet<Integer>();

    /**
     * Checks the id against four fixed groups in order and returns the count of the first group
     * that matches. Any id not listed gets 1, and that includes ids below 500 and the -1 that
     * fromString gives for an unknown name. Example: 538, PUI_GRIDLIST_IMGTEXTBADGE_COL4_BROWN,
     * returns 4, while 524, PUI_BILLBOARD, returns 1.
     */
    public static int getPuiColumnCount(int celltype) {
        if (celltype == CellType.PUI_GRIDLIST_IMGTEXTBADGE_COL4_BROWN
                || celltype == CellType.PUI_List_Img_B_02_COL4
                || celltype == CellType.PUI_GRIDLIST_IMGTEXTCARD_COL4) {
            return 4;
        } else if (celltype == CellType.PUI_GRIDLIST_IMGTEXT_COL5
                || celltype == CellType.PUI_GRIDLIST_IMGTEXT_COL5_NOLINE) {
            return 5;
        } else if (celltype == CellType.PUI_List_Row_D_01 || celltype == CellType.PUI_List_Row_D_02
                || celltype == CellType.PUI_List_Row_D_03 || celltype == CellType.PUI_TABS_IMGTEXT_COL2
                || celltype == CellType.PUI_TABS_IMGTEXT_COL2_LEFT
                || celltype == CellType.PUI_GRIDLIST_TEXT_COL2
                || celltype == CellType.PUI_GRIDLIST_IMGTEXT_COL2
                || celltype == CellType.PUI_GRIDLIST_TEXTNEWIC_COL2
                || celltype == CellType.PUI_CONTENTSGRID_IMGTEXT_COL2
                || celltype == CellType.PUI_FLATBTN_TEXT_COL2
                || celltype == CellType.PUI_TABS_TEXT_COL2
                || celltype == CellType.PUI_GRIDLIST_APPDOWN_COL2
                ||celltype == CellType.PUI_TABS_TEXTBAR_COL2_BLACK) {
            // Row, tab, grid-list and button layouts with two entries per row. The product-grid
            // branch further down also returns 2, so an id listed in either branch gets the same
            // result.
            return 2;
        } else if (celltype == CellType.PUI_TABS_BOXBTN_COL3 || celltype == CellType.PUI_LIST_GRIDLIST_IMG_COL3
                || celltype == CellType.PUI_GRIDLIST_IMGTEXT_COL3
                || celltype == CellType.PUI_PRODUCTGRID_CHECKERBOARD
                || celltype == CellType.PUI_PRODUCTGRID_NOWDELIVERY_COL3
                || celltype == CellType.PUI_TABS_REDBOXBTN_COL3
                || celltype == CellType.PUI_CONTENTS_GRID_COL3
                || celltype == CellType.PUI_TABS_IMGTEXT_COL3_LEFT
                || celltype == CellType.PUI_TABS_TEXTBAR_COL3_BLACK
                || celltype == CellType.PUI_TABS_TEXTCHECK_COL3) {
            // Three-column ids. PUI_PRODUCTGRID_CHECKERBOARD returns 3 here even though it is in
            // none of the three classification arrays, so isDefaultCell still reports it as true.
            return 3;
        } else if (celltype == CellType.PUI_PRODUCTGRID_RANKING
                || celltype == CellType.PUI_PRODUCTGRID_RISING
                || celltype == CellType.PUI_PRODUCTGRID_RANKING_REALTIME
                || celltype == CellType.PUI_PRODUCTGRID_RANKING_BRAND
                || celltype == CellType.PUI_PRODUCTGRID_RANKING_LOGO
                || celltype == CellType.PUI_PRODUCTGRID_RANKING_REVIEW
                || celltype == CellType.PUI_PRODUCTGRID_RANKING_REVIEW_REALTIME
                || celltype == CellType.PUI_PRODUCTGRID_RISING_REVIEW
                || celltype == CellType.PUI_PRODUCTGRID_HOMESHOPPING_ONAIR
                || celltype == CellType.PUI_PRODUCTGRID_ROADSHOP
                || celltype == CellType.PUI_PRODUCTGRID_SHOCKING) {
            // Ranking, rising, on-air, roadshop and shocking product grids. This branch gives the
            // same 2 as the earlier two-column branch, so moving an id between the two branches
            // changes nothing.
            return 2;
        } else {
            // Fallback for every id not matched above, for example PUI_PRODUCTGRID_BASIC (550),
            // PUI_BILLBOARD (524), any id below 500, or -1.
            return 1;
        }
    }

    /**
     * Resolves the name through fromString first, which also builds the map and the classification
     * sets if they are empty. A name that is not found gives -1 and so 1 column. Example:
     * "GridList_ImgText_Col5" becomes 517 and returns 5; "gridlist_imgtext_col5" is not found
     * because keys are case-sensitive, so it returns 1.
     */
    public static int getPuiColumnCount(String groupName) {
        int celltype = CellType.fromString(groupName);
        return getPuiColumnCount(celltype);
    }

    /**
     * Membership test on puiBlockGrid, which holds the ids of PUI_CELL_GRID_BLOCKS only after
     * fromString has run. For example 519 gives true afterwards and false before.
     */
    public static boolean isPuiGridCell(int cellType) {
        return puiBlockGrid.contains(cellType);
    }

    /**
     * Same test against puiBlockHorizontal, e.g. 535 PUI_PRODUCT_SCROLL_BASIC gives true once the
     * sets are filled.
     */
    public static boolean isPuiHorizontalCell(int cellType) {
        return puiBlockHorizontal.contains(cellType);
    }

    /**
     * Same test against puiBlockCustom, e.g. 524 PUI_BILLBOARD gives true once the sets are
     * filled.
     */
    public static boolean isPuiCustomCell(int cellType) {
        return puiBlockCustom.contains(cellType);
    }

    /**
     * True for ids from 500 up to, but not including, 500 plus the number of PUI names. That is
     * the same range of ids fromString can return for a PUI name. Unlike the three set checks
     * above, it reads only the array length, so it needs no earlier call to fromString.
     */
    public static boolean isPuiCell(int cellType) {
        if (cellType >= PUI_CAPTION_CARRIER && cellType < (PUI_CAPTION_CARRIER + pui_array_strings.length)) {
            return true;
        }
        return false;
    }

    /**
     * True only for ids of 500 or more that are in none of the three sets, and it has no upper
     * bound. So 550 PUI_PRODUCTGRID_BASIC gives true, 524 PUI_BILLBOARD (custom) gives false, 1000
     * gives true, and any id below 500 or -1 gives false. Before fromString has filled the sets,
     * every id of 500 or more gives true.
     */
    public static boolean isDefaultCell(int cellType) {
        boolean retValue = false;
        if (cellType >= PUI_CAPTION_CARRIER) {
            // Any one of the three groups makes the id non-default. Since no id is in two groups,
            // the order of these checks does not change the result.
            if (isPuiGridCell(cellType) || isPuiHorizontalCell(cellType) || isPuiCustomCell(cellType)) {
                retValue = false;
            } else {
                retValue = true;
            }
        }
        return retValue;
    }

    /**
     * Name-to-id map, filled all at once by the first fromString call from both string arrays.
     * Keys are case-sensitive, and a repeated name keeps the last index put.
     */
    private static Map<String, Integer> cache = new HashMap<String, Integer>();
    
    /**
     * Returns a fixed 1000 rather than counting the constants. That bound is above every id
     * declared here, the highest being PUI_PRODUCTGRID_SHOCKING at 629, so any declared id fits in
     * a range of that size.
     */
    public static int getTypeCount() {
		return 1000;
	}

    /**
     * Returns the id for a name from strings or pui_array_strings, or -1 when none matches. A null
     * name also gives -1 because HashMap.get accepts a null key and finds nothing. Every call
     * first makes sure the classification sets and the map are built, so it is the call that
     * readies the other checks.
     */
    public static int fromString(String type) {
        Integer r = -1;
        if (cache == null) {
            cache = new HashMap<String, Integer>();
        }
        // The emptiness of the horizontal set is the one signal for all three sets. The arrays are
        // non-empty, so after the first pass this block is skipped and the sets are built together
        // only once.
        if (puiBlockHorizontal.isEmpty()) {
            for (int thisType : PUI_CELL_HORIZONTAL_BLOCKS) {
                puiBlockHorizontal.add(thisType);
            }
            for (int thisType : PUI_CELL_GRID_BLOCKS) {
                puiBlockGrid.add(thisType);
            }
            for (int thisType : PUI_CELL_CUSTOM_BLOCKS) {
                puiBlockCustom.add(thisType);
            }
        }
        // The map is built only when it is empty. The names from strings go in before the PUI
        // names, so a PUI name equal to a name from strings would replace it. No name appears in
        // both arrays; similar pairs such as "lineBanner" and "LineBanner" differ in case and stay
        // separate.
        if (cache.size() == 0) {
            // Index i becomes the id, so "lineBanner" at index 6 maps to LINE_BANNER. The seven
            // "XXX" entries overwrite one another and end at 59.
            for (int i = 0; i < strings.length; i++) {
                cache.put(strings[i], i);
            }
            // Offsets each PUI index by 500: "BillBoard" at index 24 maps to 524, which is
            // PUI_BILLBOARD.
            for (int i = 0; i < pui_array_strings.length; i++) {
                int puiIndex = i + PUI_CAPTION_CARRIER;
                cache.put(pui_array_strings[i],puiIndex);
            }
        }

        // A missing key yields null, which the next line turns into -1. getPuiColumnCount(String)
        // passes that -1 on and gets 1, the same as for any unlisted id.
        r = cache.get(type);
        return r == null ? -1 : r;
    }

}
