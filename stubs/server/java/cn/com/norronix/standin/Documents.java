// Stand-in for the app's backend (the server behind gjj/api): PDFs, placeholder images and web pages.
package cn.com.norronix.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import cn.com.norronix.standin.StandInServer.Req;

import static cn.com.norronix.standin.Data.s;

/**
 * Documents and pages of the stand-in backend (part of the stand-in for the app's server): the
 * printable PDFs, solid placeholder PNGs for menu pictures, and the web pages under /web/ (the
 * service guide, news articles, the face-check sign-in page, the download page).
 */
final class Documents {

    private Documents() {
    }

    static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (p.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- PNG

    /** A 48×48 PNG of one colour (rrggbb). */
    static byte[] png(String rgb) {
        int c = Integer.parseInt(rgb, 16);
        int size = 48;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (c >> 16);
                raw[i++] = (byte) (c >> 8);
                raw[i++] = (byte) c;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ---------------------------------------------------------------- PDF

    /**
     * A plain A4 PDF: a title and lines of text, 40 lines a page, in the standard Chinese font
     * STSong-Light (UniGB-UCS2-H, not embedded).
     */
    static byte[] pdf(String title, List<String> lines) {
        List<List<String>> pages = new ArrayList<>();
        for (int i = 0; i < Math.max(1, lines.size()); i += 40) pages.add(lines.subList(i, Math.min(lines.size(), i + 40)));
        int fontObj = 3;
        int firstPage = 6;
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages.size(); p++) kids.append(firstPage + 2 * p).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [4 0 R] >>");
        objects.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 5 0 R /DW 1000 /W [1 95 500 814 939 500] >>");
        objects.add("<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>");
        for (int p = 0; p < pages.size(); p++) {
            StringBuilder text = new StringBuilder("BT /F1 18 Tf 60 780 Td <").append(hex(title)).append("> Tj /F1 11 Tf 0 -36 Td 18 TL\n");
            for (String line : pages.get(p)) text.append('<').append(hex(line)).append("> Tj T*\n");
            text.append("0 -18 Td <").append(hex("第 " + (p + 1) + " 页 / 共 " + pages.size() + " 页")).append("> Tj ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 " + fontObj + " 0 R >> >> /Contents " + (firstPage + 2 * p + 1) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static String hex(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_16BE)) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    // ---------------------------------------------------------------- web pages

    /**
     * The page at /web/{path}: {redirect, null} or {null, html}; null when there is none.
     */
    static String[] webPage(Data d, Req r) {
        String path = r.path;
        if ("service-guide.html".equals(path)) return html("服务指南", guide(d) + bridge(d));
        if ("download.html".equals(path)) {
            JsonObject v = d.root.getAsJsonObject("version");
            return html("版本下载", "<p>最新版本：" + esc(s(v, "aVersionName")) + "</p><p>" + esc(s(v, "aContent")) + "</p>");
        }
        if (path.startsWith("news/") && path.endsWith(".html")) {
            JsonObject n = d.find("news", "id", path.substring(5, path.length() - 5));
            if (n == null) return null;
            return html(s(n, "title"), "<p class=\"meta\">" + esc(s(n, "source", "")) + " " + esc(s(n, "timestamp", "")) + "</p>"
                    + "<p>" + esc(s(n, "content", "")).replace("\n", "</p><p>") + "</p>");
        }
        if ("face-check".equals(path)) {
            JsonObject f = d.find("faceChecks", "biz_no", r.p("biz_no"));
            if (f == null) return html("刷脸认证", "<p>认证编号无效。</p>");
            String name = s(f, "userName", "");
            String masked = name.isEmpty() ? "" : name.charAt(0) + repeat("*", name.length() - 1);
            return html("刷脸认证", "<p>认证人：" + esc(masked) + "</p><p>证件号码：" + esc(mask(s(f, "idNum"))) + "</p>"
                    + "<p>这是身份认证服务的替身页面：点击下面的按钮即视为本人认证完成，随后返回应用。</p>"
                    + "<p><a id=\"confirm\" class=\"button\" href=\"face-check/confirm?biz_no=" + enc(s(f, "biz_no")) + "\">开始认证</a></p>");
        }
        if ("face-check/confirm".equals(path)) {
            JsonObject f = d.find("faceChecks", "biz_no", r.p("biz_no"));
            if (f == null) return html("刷脸认证", "<p>认证编号无效。</p>");
            // The check counts as passed as soon as this link is opened; no face or identity is
            // compared.
            f.addProperty("passed", true);
            String back = s(f, "returnPage");
            return new String[]{back + (back.contains("?") ? "&" : "?") + "biz_no=" + enc(s(f, "biz_no")), null};
        }
        return null;
    }

    private static String guide(Data d) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : d.arr("serviceGuide")) {
            JsonObject section = e.getAsJsonObject();
            sb.append("<h2>").append(esc(s(section, "title"))).append("</h2><ul>");
            for (JsonElement item : section.getAsJsonArray("items")) sb.append("<li>").append(esc(item.getAsString())).append("</li>");
            sb.append("</ul>");
        }
        return sb.toString();
    }

    /** Buttons for the app's JS bridge (window.AndroidInterface of the in-app web page). */
    private static String bridge(Data d) {
        return "<h2>应用功能</h2><p id=\"bridge\">"
                + "<a class=\"button\" id=\"newUri\" href=\"javascript:AndroidInterface.newUri('" + d.base + "web/news/n0101.html')\">政策解读</a> "
                + "<a class=\"button\" id=\"toLogin\" href=\"javascript:AndroidInterface.toLogin()\">登录</a> "
                + "<a class=\"button\" id=\"call\" href=\"javascript:AndroidInterface.openOtherApp('tel:0451-12329')\">拨打热线</a> "
                + "<a class=\"button\" id=\"close\" href=\"javascript:AndroidInterface.close()\">关闭</a></p>"
                + "<pre id=\"appInfo\"></pre><script>if (window.AndroidInterface) {"
                + "document.getElementById('appInfo').textContent = AndroidInterface.getAppInfo();"
                + "} else { document.getElementById('bridge').textContent = '请在应用内打开本页使用以下功能。'; }</script>";
    }

    private static String[] html(String title, String body) {
        return new String[]{null, "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#222;background:#fff}h1{font-size:20px;color:#0d47a1}"
                + "h2{font-size:17px;color:#1565c0}.meta{color:#666}.button{display:inline-block;padding:10px 24px;background:#1565c0;color:#fff;text-decoration:none;border-radius:4px}</style>"
                + "</head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>"};
    }

    static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String enc(String v) {
        try {
            return URLEncoder.encode(v == null ? "" : v, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String mask(String id) {
        if (id == null || id.length() < 8) return id == null ? "" : id;
        return id.substring(0, 4) + repeat("*", id.length() - 8) + id.substring(id.length() - 4);
    }

    private static String repeat(String s, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(s);
        return sb.toString();
    }
}
