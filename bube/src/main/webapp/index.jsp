<%@ page contentType="text/html; charset=UTF-8" %><% response.sendRedirect(response.encodeRedirectURL(request.getContextPath() + "/logon.do")); %>
