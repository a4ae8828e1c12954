/*
 * Runs the app's Retrofit clients against a MockWebServer started fresh for each test. The tests
 * check the request built from a ReportRequest, how report replies are read into their models, and
 * how the session flow turns a Com_id into a company id or an error. Each test queues replies in
 * the order its calls consume them and then reads the recorded requests back in that same order.
 */
package com.obtevia.xilnexotm.data.remote;

import static org.junit.Assert.assertEquals;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obtevia.xilnexotm.AppStatics;
import com.obtevia.xilnexotm.auth.model.Token;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.core.Core;
import com.obtevia.xilnexotm.data.repository.SessionRepositoryImpl;
import com.obtevia.xilnexotm.domain.request.LoginRequest;
import com.obtevia.xilnexotm.model.report.Option;
import com.obtevia.xilnexotm.model.response.EntryReport;
import com.obtevia.xilnexotm.model.response.ExitReport;
import com.obtevia.xilnexotm.model.response.ProgressReport;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.report.DateRange;
import com.obtevia.xilnexotm.report.filter.SaleStatusFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The report query sent for a filter, a report reply read into its model, and the company id taken
 * from the session reply, each through the app's Retrofit clients against a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteServicesTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Static clients are dropped before Core.init, so the next calls build clients against
        // this server's URLs instead of ones left from an earlier test.
        AppStatics.reset();
        Core.init(RuntimeEnvironment.getApplication(), server.url("/api/").toString(), server.url("/auth/").toString(), "app-id", "app-secret", false);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Puts a timestamp field in front of the given fields, so the body must start with a field,
     * not a brace. For example, reply("\"a\":1") gives {"timestamp":1,"a":1}.
     */
    private static String reply(String body) {
        return "{\"timestamp\":1," + body + "}";
    }

    @Test
    public void filterIsSentAsSalesQuery() throws Exception {
        // The reply only has to parse so that blockingGet can return; the test checks what was
        // sent, not what came back.
        server.enqueue(new MockResponse().setBody(reply("\"Summary\":{\"OutletCount\":1,\"StockBalance\":5},"
                + "\"Details\":[{\"OutletName\":\"Main\",\"StockBalance\":5}]")));
        ReportRequest filter = new ReportRequest();
        // GregorianCalendar months start at zero, so month 0 is January and the range runs from 1
        // to 31 January 2024, which the body must show as yyyy-MM-dd.
        filter.setCustomPeriod(new DateRange(new GregorianCalendar(2024, 0, 1).getTime(),
                new GregorianCalendar(2024, 0, 31).getTime()));
        filter.setSaleStatus(SaleStatusFilter.COMPLETED);
        filter.setNumOfRecords("10");
        // The option ids, not their names, are expected in Branches.
        filter.setItems(Arrays.asList(new Option("O1", "Main"), new Option("O2", "Mall")));

        new SalesReportService().fetchStockBalance(new Token("tok-1", new Date()), filter).blockingGet();

        RecordedRequest sent = server.takeRequest();
        assertEquals("/api/retail/StockBalance", sent.getPath());
        assertEquals("tok-1", sent.getHeader("token"));
        assertEquals("app-id", sent.getHeader("appid"));
        assertEquals("app-secret", sent.getHeader("Dkey"));
        // The body is parsed as JSON, so field order and spacing in the serialized request do not
        // matter.
        JsonObject body = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject();
        assertEquals("byOutlet", body.get("Type").getAsString());
        assertEquals("2024-01-01", body.get("FromDate").getAsString());
        assertEquals("2024-01-31", body.get("ToDate").getAsString());
        assertEquals("Completed", body.get("SalesStatus").getAsString());
        assertEquals("10", body.get("NumOfRecords").getAsString());
        assertEquals("[\"O1\",\"O2\"]", body.get("Branches").toString());
    }

    @Test
    public void averageReplyIsReadIntoItsReport() {
        server.enqueue(new MockResponse().setBody(reply(
                "\"Summary\":{\"OutletCount\":2,\"AverageAmountPerSales\":{\"Sales\":300.0,\"SalesCount\":4,\"AvgDollarPerSales\":75.0}},"
                + "\"Details\":[{\"OutletName\":\"Main\",\"AverageAmountPerSales\":{\"Sales\":100.0,\"SalesCount\":1,\"AvgDollarPerSales\":100.0}}]")));
        ReportRequest filter = new ReportRequest();
        filter.setSaleStatus(SaleStatusFilter.ALL);

        ProgressReport report = new SalesReportService().fetchAverageSalesByQuantity(new Token("tok-1", new Date()), filter).blockingGet();

        // The assertions pin the field mapping: Sales 300 reads as getQuantitySold, SalesCount 4
        // as getCount, AvgDollarPerSales 75 as getQuantityPerSale, and OutletCount 2 as the
        // summary's getIndex.
        ProgressReport.Ratio total = report.getSummary().getSample();
        assertEquals(2, report.getSummary().getIndex());
        assertEquals(4, total.getCount());
        assertEquals(75.0, total.getQuantityPerSale(), 0);
        assertEquals(300.0, total.getQuantitySold(), 0);
        assertEquals("Main", report.getDetails().get(0).getLabel());
        assertEquals(1, report.getDetails().get(0).getSample().getCount());
    }

    @Test
    public void itemLinesWithoutSalesReadAsNoSales() {
        // The line carries Quantity 3 but no sales amount field, so the amount must read as 0.0
        // while the quantity still comes through.
        String lines = "\"TotalSalesItem\":[{\"ItemType\":\"Food\",\"ItemCategory\":\"Food\",\"Quantity\":3.0}]";
        String body = reply("\"Summary\":{\"OutletCount\":1," + lines + "},\"Details\":[{\"OutletName\":\"Main\"," + lines + "}]");
        // Two identical replies are queued, one for each fetch below; the by-type call takes the
        // first.
        server.enqueue(new MockResponse().setBody(body));
        server.enqueue(new MockResponse().setBody(body));
        ReportRequest filter = new ReportRequest();
        filter.setSaleStatus(SaleStatusFilter.ALL);

        EntryReport byType = new SalesReportService().fetchItemSalesByType(new Token("tok-1", new Date()), filter).blockingGet();
        ExitReport byCategory = new SalesReportService().fetchItemSalesByCategory(new Token("tok-1", new Date()), filter).blockingGet();

        assertEquals(0.0, byType.getSummary().getEntries().get(0).getAmount(), 0);
        assertEquals(3.0, byType.getPages().get(0).getEntries().get(0).getQuantity(), 0);
        assertEquals(0.0, byCategory.getSummary().getExits().get(0).getAmount(), 0);
    }

    @Test
    public void companyIdIsTakenFromComId() throws Exception {
        // Replies are served in order: the login token first, then the session replies carrying
        // the username and Com_id.
        server.enqueue(new MockResponse().setBody("{\"Token\":\"tok-9\"}"));
        server.enqueue(new MockResponse().setBody("{\"Identifier\":\"alice\",\"Com_id\":\"C_12\"}"));
        server.enqueue(new MockResponse().setBody("{\"Identifier\":\"alice\",\"Com_id\":\"C_12\"}"));

        UserAccount account = new SessionRepositoryImpl(new AuthService())
                .createSession(new LoginRequest("alice", "secret")).blockingGet();

        assertEquals("alice", account.getUsername());
        // A Com_id of "C_12" yields company id 12.
        assertEquals(12, account.getCompanyId());
        assertEquals("tok-9", account.getToken().getAccessToken());
        // The first request is the login, and the second must carry the token from its reply,
        // tok-9, in the token header.
        assertEquals("/auth/Auth/Login", server.takeRequest().getPath());
        assertEquals("tok-9", server.takeRequest().getHeader("token"));
    }

    @Test
    public void comIdWithoutPositiveNumberIsRejected() {
        // A Com_id whose number is 0 fails the refresh with the ERR_INVALID_COM message instead of
        // producing an account.
        server.enqueue(new MockResponse().setBody("{\"Identifier\":\"alice\",\"Com_id\":\"C_0\"}"));

        new SessionRepositoryImpl(new AuthService())
                .refreshSession(new UserAccount("alice", 12, new Token("tok-9", new Date())))
                .test()
                .assertErrorMessage("An error occurred, please try to login again. (ERR_INVALID_COM)");
    }
}
