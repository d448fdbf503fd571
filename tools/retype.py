#!/usr/bin/env python3
"""Swaps two type ids (0x01 and TYPE) of the app package (0x7f) everywhere in aapt's output: in the
resources.arsc and every compiled XML file of the resource apk (in place), and in the R.java files under
a folder. See tools/public.py for why.  usage: retype.py TYPE RESOURCES_AP_ R_JAVA_DIR"""
import os, re, struct, sys, zipfile

A, B = 1, int(sys.argv[1])
ap, gen = sys.argv[2], sys.argv[3]
REF_TYPES = {0x01, 0x02, 0x07, 0x08}   # reference, attribute, dynamic reference, dynamic attribute

def swap_id(v):
    if v >> 24 != 0x7f:
        return v
    t = (v >> 16) & 0xff
    t = B if t == A else A if t == B else t
    return (v & 0xff00ffff) | (t << 16)

def fix_u32(buf, off):
    struct.pack_into('<I', buf, off, swap_id(struct.unpack_from('<I', buf, off)[0]))

def fix_value(buf, off):   # a Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[off + 3] in REF_TYPES:
        fix_u32(buf, off + 4)

def chunks(buf, start, end):
    while start < end:
        typ, hsize, size = struct.unpack_from('<HHI', buf, start)
        yield start, typ, hsize, size
        start += size

def fix_table(buf):
    _, hsize, size = struct.unpack_from('<HHI', buf, 0)
    for pk, typ, phs, psize in chunks(buf, hsize, size):
        if typ != 0x0200:
            continue
        type_strings = pk + struct.unpack_from('<I', buf, pk + 8 + 4 + 256)[0]
        # the type string pool names type id i+1 at index i: swap two offsets
        scount, _, flags, _, _ = struct.unpack_from('<IIIII', buf, type_strings + 8)
        struct.pack_into('<I', buf, type_strings + 16, flags & ~1)   # no longer sorted
        offs = type_strings + 28
        if B <= scount:
            a, b = struct.unpack_from('<I', buf, offs + 4 * (A - 1))[0], struct.unpack_from('<I', buf, offs + 4 * (B - 1))[0]
            struct.pack_into('<I', buf, offs + 4 * (A - 1), b)
            struct.pack_into('<I', buf, offs + 4 * (B - 1), a)
        for c, ctyp, chs, csize in chunks(buf, pk + phs, pk + psize):
            if ctyp in (0x0201, 0x0202):   # type, type spec: the id byte
                t = buf[c + 8]
                buf[c + 8] = B if t == A else A if t == B else t
            if ctyp != 0x0201:
                continue
            count, entries_start = struct.unpack_from('<II', buf, c + 12)
            if buf[c + 9] & 0x03:
                sys.exit('retype.py: sparse or 16-bit offset type chunks are not handled')
            for i in range(count):
                o = struct.unpack_from('<I', buf, c + chs + 4 * i)[0]
                if o == 0xffffffff:
                    continue
                e = c + entries_start + o
                esize, eflags = struct.unpack_from('<HH', buf, e)
                if eflags & 0x0001:   # a bag: parent, count, then (name, Res_value) maps
                    fix_u32(buf, e + 8)
                    n = struct.unpack_from('<I', buf, e + 12)[0]
                    m = e + esize
                    for _ in range(n):
                        fix_u32(buf, m)
                        fix_value(buf, m + 4)
                        m += 12
                else:
                    fix_value(buf, e + esize)

def fix_xml(buf):
    _, hsize, size = struct.unpack_from('<HHI', buf, 0)
    for c, typ, chs, csize in chunks(buf, hsize, size):
        if typ == 0x0180:   # resource map
            for o in range(c + chs, c + csize, 4):
                fix_u32(buf, o)
        elif typ == 0x0102:   # start element: its attributes' typed values
            ext = c + chs
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                fix_value(buf, ext + astart + i * asize + 12)
        elif typ == 0x0104:   # cdata
            fix_value(buf, c + chs + 4)

tmp = ap + '.tmp'
with zipfile.ZipFile(ap) as zin, zipfile.ZipFile(tmp, 'w') as zout:
    for info in zin.infolist():
        data = bytearray(zin.read(info))
        if info.filename == 'resources.arsc':
            fix_table(data)
        elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
            fix_xml(data)
        zout.writestr(info, bytes(data))
os.replace(tmp, ap)

pat = re.compile(r'0x7f(%02x|%02x)' % (A, B))
for d, _, fs in os.walk(gen):
    for f in fs:
        if f == 'R.java':
            p = os.path.join(d, f)
            s = open(p).read()
            s2 = pat.sub(lambda m: '0x7f%02x' % (B if int(m.group(1), 16) == A else A), s)
            if s2 != s:
                open(p, 'w').write(s2)
