/*
 * Builds an OGData link preview. parse either uses a Dropbox image link directly as the image, or
 * fetches the page with Jsoup and flattens its HTML to one line. It then reads the title,
 * description and image from meta tags through getMetaTags, separeMetaTagsContent and
 * updateMetaTag. When the meta tags give no title or description, it falls back to the <title>
 * element and to crawlCode, which compares the span, p and div text found by getTagContent. All
 * regex work goes through pregMatch or pregMatchAll, and Jsoup decodes entities and removes tags
 * from the text.
 */
package com.bridebex.sts.helper.linkpreview;

import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.linkpreview.model.OGData;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Created to parse link URL and generate object
 */

public class OGParser {

    /**
     * Group 1 is everything between "<meta" and the next ">", which is the tag's attribute text.
     */
    private static final String METATAG_PATTERN = "<meta(.*?)>";
    /**
     * Only a double-quoted content attribute matches; content='...' gives no match and therefore
     * an empty value.
     */
    private static final String METATAG_CONTENT_PATTERN = "content=\"(.*?)\"";
    private static final String TITLE_PATTERN = "<title(.*?)>(.*?)</title>";
    private static final String SCRIPT_PATTERN = "<script(.*?)>(.*?)</script>";
    /**
     * The match covers the whole link, so a lower-case extension must end the string: "a/b.png"
     * matches, but "a/b.PNG" and "a/b.png?x=1" do not.
     */
    private static final String IMAGE_PATTERN = "(.+?)\\.(jpg|png|gif|bmp)$";
    private static final String HTTP_PROTOCOL = "http://";
    private static final String HTTPS_PROTOCOL = "https://";

    /**
     * Generate OGData object from URL.
     *
     * @param url
     * @return
     * @throws IOException
     */
    public static OGData parse(String url) throws IOException {

        //image links on Dropbox are used as they are, without loading the page

        OGData newOG = new OGData();
        // An empty link skips fetching entirely, and the fields not set in this branch keep
        // OGData's initial values.
        if (!url.equals("")) {
            // Both tests must pass; image links on other hosts are still fetched and parsed like
            // any page.
            if (isImage(url) && url.contains("dropbox")) {
                newOG.setImage(url);
                newOG.setTitle("");
                newOG.setDescription("");
            } else {
                try {
                    // Performs an HTTP GET with a "Mozilla" user agent and parses the response. A
                    // failure here or in any later step in this block jumps to the catch, and the
                    // fields set so far are kept.
                    Document doc = Jsoup.connect(url).userAgent("Mozilla").get();

                    // Collapses the serialized page to a single line, so the regex patterns, whose
                    // "." does not match line breaks, can still match elements that spanned
                    // several lines.
                    String code = extendedTrim(doc.toString());

                    // getMetaTags seeds every key with "", so the gets below return "" rather than
                    // null when a tag is absent, and the equals checks are safe.
                    HashMap<String, String> ogTagsArray = getMetaTags(code);

                    newOG.setTitle(ogTagsArray.get("title"));
                    newOG.setDescription(ogTagsArray.get("description"));

                    if (newOG.getTitle().equals("")) {
                        // Group 2 is the element text. For example, "<title>Home &amp;
                        // Away</title>" becomes "Home & Away" after htmlDecode.
                        String title = pregMatch(code, TITLE_PATTERN, 2);
                        if (!title.equals("")) {
                            newOG.setTitle(htmlDecode(title));
                        }
                    }

                    if (newOG.getDescription().equals("")) {
                        // No usable description meta tag, so the description is taken from the
                        // page body text that crawlCode picks.
                        String description = crawlCode(code);
                        newOG.setDescription(description);
                    }

                    // Removes every <script ...>...</script> span, including its body, from the
                    // description.
                    String ds = newOG.getDescription().replaceAll(SCRIPT_PATTERN, "");

                    newOG.setDescription(ds);

                    // Stays "" when the page has no image meta tag with double-quoted content.
                    newOG.setImage(ogTagsArray.get("image"));

                } catch (Exception e) {

                }
            }
        }

        // Keeps only the part before the first "&": "x/page?a=1&b=2" becomes "x/page?a=1".
        String url1 = url.split("&")[0];

        newOG.setUrl(url1);

        // When no title was found, the untouched link replaces the shortened one.
        if (newOG.getTitle() == null || newOG.getTitle().length() == 0) {
            newOG.setUrl(url);
        }

        // Final pass that applies ConstantMethod.validateString and Jsoup tag stripping to
        // whatever description was set, including the empty values from the Dropbox and empty-link
        // paths.
        newOG.setDescription(stripTags(ConstantMethod.validateString(newOG.getDescription())));

        return newOG;
    }

    /**
     * Get first match.
     *
     * @param code
     * @param pattern
     * @param index
     * @return
     */
    private static String pregMatch(String code, String pattern, int index) {
        // Stays "" when the pattern finds nothing, so callers can compare with "" instead of
        // checking for null.
        String response = "";

        Pattern mPattern = Pattern.compile(pattern);
        Matcher matcher = mPattern.matcher(code);

        if (matcher.find()) {

            // index selects the capture group; only the first match in the text is used.
            response = matcher.group(index);
        }
        return extendedTrim(response);
    }

    /**
     * Get mixed array
     *
     * @param code
     * @param pattern
     * @param index
     * @return
     */
    private static List<String> pregMatchAll(String code, String pattern, int index) {

        List<String> pageMatches = new ArrayList<>();

        Pattern mPattern = Pattern.compile(pattern);
        Matcher matcher = mPattern.matcher(code);

        // Collects the chosen group from each match in document order, trimming each one.
        while (matcher.find()) {
            pageMatches.add(extendedTrim(matcher.group(index)));
        }
        return pageMatches;
    }

    /**
     * Trim string.
     *
     * @param str
     * @return
     */
    private static String extendedTrim(String str) {
        // Turns each run of whitespace into one space before trimming, so "  a\n\n b " becomes "a
        // b".
        str = str.replaceAll("\\s+", " ");
        str = str.replace("\n", " ");
        str = str.replace("\r", " ");
        str = str.trim();

        return str;
    }

    private static String getTagContent(String tag, String code) {

        // For tag "p" this builds "<p(.*?)>(.*?)</p>". Because it is non-greedy, the first closing
        // tag ends a match, so a nested element of the same tag is cut at its inner close.
        String pattern = "<" + tag + "(.*?)>(.*?)</" + tag + ">";
        String response = "";

        List<String> pageMatches = pregMatchAll(code, pattern, 2);

        for (String match : pageMatches) {

            String cleanText = stripTags(ConstantMethod.validateString(match));

            // Skips short blocks. With p texts of 40, 150 and 300 characters, the 150-character
            // one is taken, because it is the first to reach 120.
            if (cleanText.length() < 120) {
                continue;
            }

            response = extendedTrim(cleanText);

            break;
        }

        if (response.equals(""))
            response = extendedTrim(pregMatch(code, pattern, 2));

        // "&nbsp;" is removed before decoding, so it never becomes a non-breaking space.
        response = response.replaceAll("&nbsp;", "");
        // Jsoup text extraction decodes entities and drops any tags left in the chosen block.
        response = htmlDecode(response);

        return response;
    }

    /**
     * "[src]" selects every element that has a src attribute, and only img elements are kept.
     * "abs:src" resolves each src against the document's base URI.
     */
    public List<String> getImages(Document d, int imageType) {
        // select all <img> tags with src attributes
        List<String> imageList = new ArrayList<String>();

        Elements images = d.select("[src]");

        for (Element image : images) {
            if (image.tagName().equals("img")) {

                imageList.add(image.attr("abs:src"));

            }
        }
        return imageList;
    }

    /**
     * Decode html to text string.
     *
     * @param code
     * @return
     */
    private static String htmlDecode(String code) {
        // Parses the string as an HTML document and returns its combined text, which decodes
        // entities, drops tags and normalises whitespace.
        String decode = Jsoup.parse(code).text();

        return decode;
    }

    /**
     * Get more descriptive text
     *
     * @param code
     * @return
     */
    private static String crawlCode(String code) {
        String span = getTagContent("span", code);
        String p = getTagContent("p", code);
        String div = getTagContent("div", code);
        String response = "";

        // Compares text lengths. With span 80, p 130 and div 400, p is longer than span but
        // shorter than div, so div is returned. In every other case p is returned.
        if ((p.length() > span.length()) && (p.length() >= div.length())) {
            response = p;
        } else if ((p.length() > span.length()) && (p.length() < div.length())) {
            response = div;
        } else {
            response = p;
        }

        return htmlDecode(response);
    }

    /**
     * Get host part of url, without protocol
     *
     * @param url
     * @return
     */
    private static String cannonicalPage(String url) {

        String result = "";
        String cannonical = url;
        //remove http
        if (url.startsWith(HTTP_PROTOCOL)) {
            cannonical = url.substring(7);
        } else if (url.startsWith(HTTPS_PROTOCOL)) {
            //remove https
            cannonical = url.substring(8);
        }
        //return page before slash.
        for (int i = 0, len = cannonical.length(); i < len; i++) {
            char c = cannonical.charAt(i);
            if (c != '/') {
                result += c;
            } else {
                break;
            }
        }
        return result;
    }

    /**
     * Strip all HTML tags.
     *
     * @param code
     * @return
     */
    private static String stripTags(String code) {
        // Uses the same Jsoup text extraction as htmlDecode, so markup is dropped and entities are
        // decoded.
        String decode = Jsoup.parse(code).text();
        return decode;
    }

    /**
     * Check if a url is image.
     *
     * @param link
     * @return
     */
    private static boolean isImage(String link) {
        boolean result = false;
        // String.matches needs the whole link to fit IMAGE_PATTERN, not just part of it.
        if (link.matches(IMAGE_PATTERN)) {
            result = true;
        }
        return result;
    }

    /**
     * Get open graph data.
     *
     * @param code
     * @return
     */
    private static HashMap<String, String> getMetaTags(String code) {

        // The defaults mean a key that no meta tag fills comes back as "", never missing.
        HashMap<String, String> ogTagsArray = new HashMap<String, String>();
        ogTagsArray.put("url", "");
        ogTagsArray.put("title", "");
        ogTagsArray.put("description", "");
        ogTagsArray.put("image", "");

        List<String> ogArray = pregMatchAll(code, METATAG_PATTERN, 1);

        for (String match : ogArray) {
            // The lower-cased copy is used only to test the attribute names. The original text is
            // passed to separeMetaTagsContent, so the content keeps its case.
            String lowerMatch = match.toLowerCase();
            // The og:property form and the plain name form, each with single or double quotes,
            // share one key. Because each matching tag overwrites the value, a later tag wins over
            // an earlier one.
            if (lowerMatch.contains("property=\"og:url\"") || lowerMatch.contains("property='og:url'") ||
                    lowerMatch.contains("name=\"url\"") || lowerMatch.contains("name='url'")) {
                updateMetaTag(ogTagsArray, "url", separeMetaTagsContent(match));
            } else if (lowerMatch.contains("property=\"og:title\"") || lowerMatch.contains("property='og:title'") ||
                    lowerMatch.contains("name=\"title\"") || lowerMatch.contains("name='title'")) {
                updateMetaTag(ogTagsArray, "title", separeMetaTagsContent(match));
            } else if (lowerMatch.contains("property=\"og:description\"") || lowerMatch.contains("property='og:description'") ||
                    lowerMatch.contains("name=\"description\"") || lowerMatch.contains("name='description'")) {
                updateMetaTag(ogTagsArray, "description", separeMetaTagsContent(match));
            } else if (lowerMatch.contains("property=\"og:image\"") || lowerMatch.contains("property='og:image'") ||
                    lowerMatch.contains("name=\"image\"") || lowerMatch.contains("name='image'")) {
                updateMetaTag(ogTagsArray, "image", separeMetaTagsContent(match));
            }
        }

        return ogTagsArray;
    }

    /**
     * Update matched meta data.
     *
     * @param ogTagsArray
     * @param item
     * @param value
     */
    private static void updateMetaTag(HashMap<String, String> ogTagsArray, String item, String value) {

        // Only a non-empty value is stored, so a tag with empty or unreadable content does not
        // erase a value set by an earlier tag.
        if (value != null && value.length() > 0) {
            ogTagsArray.put(item, value);
        }
    }

    /**
     * Get content from an HTML tag.
     *
     * @param code
     * @return
     */
    private static String separeMetaTagsContent(String code) {

        // Group 1 of the pattern is the text inside content="...", read from the first such
        // attribute in the meta tag.
        String pattern = METATAG_CONTENT_PATTERN;

        // Content is HTML-decoded, so "&amp;" reads as "&".
        String value = htmlDecode(pregMatch(code, pattern, 1));

        return value;
    }

    private String unshortenUrl(String shortUrl) {
        if (!shortUrl.startsWith("http://") && !shortUrl.startsWith("https://")) {
            return "";
        }
        URLConnection con = connectURL(shortUrl);
        con.getHeaderFields();
        String newShortURL = con.getURL().toString();
        con = connectURL(newShortURL);
        con.getHeaderFields();
        final String retursURL = con.getURL()
                .toString();
        while (!retursURL.equals(newShortURL)) {
            newShortURL = unshortenUrl(newShortURL);
        }
        return newShortURL;
    }

    private URLConnection connectURL(String strURL) {
        URLConnection conn = null;
        try {
            URL inputURL = new URL(strURL);
            conn = inputURL.openConnection();
        } catch (MalformedURLException e) {
            System.out.println("Please input a valid URL");
        } catch (IOException ioe) {
            System.out.println("Can not connect to the URL");
        }
        return conn;
    }

}
